package app.explore.series;

import kotlin.Unit;

public final class SwitchNoOpAction implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;

    public SwitchNoOpAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Both branches return Unit.INSTANCE, so the result never depends on variant.
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
