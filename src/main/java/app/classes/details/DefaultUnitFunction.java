/*
 * Returns the Unit singleton for variants 0 to 2 and the DefaultValue singleton for any other
 * variant, negative values included.
 */
package app.classes.details;

import app.callbacks.NullaryFunction;
import kotlin.Unit;
import app.values.DefaultValue;

public final class DefaultUnitFunction implements NullaryFunction {
    public final int variant;

    public DefaultUnitFunction(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                // The same shared instance is returned on every call; no new object is built.
                DefaultValue defaultValue = DefaultValue.INSTANCE;
                return defaultValue;
        }
    }
}
