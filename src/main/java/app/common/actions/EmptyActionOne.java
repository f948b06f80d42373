package app.common.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Has no side effects; invoke only returns Unit.INSTANCE.
 */
public final class EmptyActionOne implements Function0<Object> {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
