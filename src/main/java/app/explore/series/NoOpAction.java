package app.explore.series;

import kotlin.Unit;

/**
 * Takes no input and always returns Unit.INSTANCE, without side effects.
 */
public final class NoOpAction implements A7.a_2 {
    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
