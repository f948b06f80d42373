/*
 * Picks a zero-argument result from the variant fixed at construction. Variant 0 gives a new
 * BarSelectAction, 1 and 2 give the Unit singleton, and any other value gives a new
 * profile-history action.
 */
package app.backdrop;

import app.callbacks.NullaryFunction;
import kotlin.Unit;

import nl.syrirel.app.performance.history.schedule.HistoryScheduleDirections;

public final class ScheduleFactory implements NullaryFunction {
    public final int variant;

    public ScheduleFactory(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        // Any variant outside 0 to 2, including negative values, falls to the default branch.
        switch (this.variant) {
            case 0:
                return new BarSelectAction(0);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                return new HistoryScheduleDirections.ToProfileHistoryAction();
        }
    }
}
