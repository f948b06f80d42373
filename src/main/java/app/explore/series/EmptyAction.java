package app.explore.series;

import kotlin.Unit;

/**
 * Takes no input and always returns Unit.INSTANCE, without side effects.
 */
public final class EmptyAction implements A7.a_2 {
    public EmptyAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
