/*
 * Returns a new DateTimeFormatter for variant 1 on each call, and the Unit singleton for every
 * other variant.
 */
package app.classes.details;

import java.time.format.DateTimeFormatter;

import app.callbacks.NullaryFunction;
import kotlin.Unit;

public final class DayNameFormatter implements NullaryFunction {
    public final int variant;

    public DayNameFormatter(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The pattern prints the full weekday name, an unpadded day and the short month
                // text, with no year.
                return DateTimeFormatter.ofPattern("EEEE d MMM");
            default:
                return Unit.INSTANCE;
        }
    }
}
