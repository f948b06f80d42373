/*
 * Returns a result by variant: a short localized time formatter for 1, a list of four filter
 * classes for 2, and the Unit singleton otherwise.
 */
package app.classes.details;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import app.callbacks.NullaryFunction;
import java.util.Arrays;
import app.filter2.Filter;
import kotlin.Unit;

public final class TimeFormatter implements NullaryFunction {
    public final int variant;

    public TimeFormatter(int variant) {
        this.variant = variant;
    }

    @Override // app.callbacks.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The formatter uses the SHORT time style of the default locale.
                return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
            case 2:
                // Arrays.asList gives a fixed-size list in category, duration, language and
                // proficiency order, so adding or removing elements throws
                // UnsupportedOperationException.
                return Arrays.asList(new Class<?>[]{Filter.CategoryFilter.class, Filter.DurationFilter.class, Filter.LanguageFilter.class, Filter.ProficiencyFilter.class});
            default:
                return Unit.INSTANCE;
        }
    }
}
