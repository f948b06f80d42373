package androidx.compose.ui.graphics;

import app.callbacks.Function1;

import java.util.function.DoubleUnaryOperator;

/**
 * Adapts a Function1 callback into a DoubleUnaryOperator so it can serve as an opto-electronic
 * transfer function.
 */
public final class OetfAdapter implements DoubleUnaryOperator {
    /**
     * Called once for every applyAsDouble.
     */
    public final Function1 function;

    public OetfAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double value) {
        return ((Number) this.function.invoke(value)).doubleValue();
    }
}
