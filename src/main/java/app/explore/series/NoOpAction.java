package app.explore.series;

import kotlin.Unit;

/**
 * Takes no input and always returns Unit.INSTANCE, without side effects.
 */
public final class NoOpAction implements kotlin.jvm.functions.Function0<Object> {
    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
