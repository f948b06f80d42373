package app.common.actions;

import A7.a_2;
import app.result.z_2;

/**
 * Has no side effects; invoke only returns z_2.a.
 */
public final class EmptyActionTwo implements a_2 {
    @Override
    public final Object invoke() {
        return z_2.a;
    }
}
