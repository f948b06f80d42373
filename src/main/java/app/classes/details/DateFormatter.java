/*
 * Returns a new DateTimeFormatter for variant 1 on each call, and the Unit singleton for every
 * other variant.
 */
package app.classes.details;

import java.time.format.DateTimeFormatter;

import app.callbacks.NullaryFunction;
import kotlin.Unit;

public final class DateFormatter implements NullaryFunction {
    public final int variant;

    public DateFormatter(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The pattern prints an unpadded day, the short month text in the formatter's
                // locale and a four-digit year, separated by spaces.
                return DateTimeFormatter.ofPattern("d MMM yyyy");
            default:
                return Unit.INSTANCE;
        }
    }
}
