/*
 * Returns a new ExploreTrainPagerAdapter for variant 1 and the Unit singleton for every other
 * variant.
 */
package app.classes.details;

import app.callbacks.NullaryFunction;
import app.explore.ui.ExploreTrainPagerAdapter;
import kotlin.Unit;

public final class DispatchFunction implements NullaryFunction {
    public final int variant;

    public DispatchFunction(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Each call builds a separate adapter instance.
                return new ExploreTrainPagerAdapter();
            default:
                return Unit.INSTANCE;
        }
    }
}
