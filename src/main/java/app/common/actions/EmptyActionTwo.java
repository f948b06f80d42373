package app.common.actions;

import A7.a_2;
import kotlin.Unit;

/**
 * Has no side effects; invoke only returns Unit.INSTANCE.
 */
public final class EmptyActionTwo implements a_2 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
