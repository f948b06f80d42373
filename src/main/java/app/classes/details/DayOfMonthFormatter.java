/*
 * Returns a new DateTimeFormatter for variant 1 on each call, and the Unit singleton for every
 * other variant.
 */
package app.classes.details;

import java.time.format.DateTimeFormatter;

import app.callbacks.NullaryFunction;
import kotlin.Unit;

public final class DayOfMonthFormatter implements NullaryFunction {
    public final int variant;

    public DayOfMonthFormatter(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The pattern prints only the day of month without padding, so single-digit days
                // take one character.
                return DateTimeFormatter.ofPattern("d");
            default:
                return Unit.INSTANCE;
        }
    }
}
