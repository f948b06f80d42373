/*
 * Returns a new DateTimeFormatter for variant 1 on each call, and the Unit singleton for every
 * other variant.
 */
package app.classes.details;

import java.time.format.DateTimeFormatter;

import app.callbacks.NullaryFunction;
import kotlin.Unit;

public final class NumericDateFormatter implements NullaryFunction {
    public final int variant;

    public NumericDateFormatter(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The pattern prints a two-digit zero-padded day and month and a four-digit year,
                // joined by dashes.
                return DateTimeFormatter.ofPattern("dd-MM-yyyy");
            default:
                return Unit.INSTANCE;
        }
    }
}
