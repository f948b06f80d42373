/*
 * Both branches return the Unit singleton, so invoke yields Unit for every variant value and the
 * stored variant never changes the result.
 */
package app.classes.details;

import app.callbacks.NullaryFunction;
import kotlin.Unit;

public final class UnitFunctionAlt implements NullaryFunction {
    public final int variant;

    public UnitFunctionAlt(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
