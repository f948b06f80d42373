package app.explore.series;

import app.result.z_2;

/**
 * Takes no input and always returns z_2.a, without side effects.
 */
public final class NoOpAction implements A7.a_2 {
    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return z_2.a;
    }
}
