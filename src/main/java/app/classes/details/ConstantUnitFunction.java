/*
 * A zero-argument callback with no side effects that always returns the Unit singleton.
 */
package app.classes.details;

import app.callbacks.NullaryFunction;
import kotlin.Unit;

public final class ConstantUnitFunction implements NullaryFunction {
    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
