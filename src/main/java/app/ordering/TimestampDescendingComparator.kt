package app.ordering

import app.awards2.Award

// Orders awards by timestamp, newest first.
public class TimestampDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Arguments are swapped so that newer timestamps sort first; a non-Award element throws
        // ClassCastException.
        return compareValues((b as Award).lastAwardedAt, (a as Award).lastAwardedAt)
    }
}
