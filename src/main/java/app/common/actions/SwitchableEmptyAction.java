package app.common.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchableEmptyAction implements Function0<Object> {
    public SwitchableEmptyAction(int arg) {
        this.switching_field = arg;
    }

    public final int switching_field;

    @Override
    public final Object invoke() {
        // Every switching_field value gives the same result, Unit.INSTANCE, with no side effects.
        switch (this.switching_field) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
