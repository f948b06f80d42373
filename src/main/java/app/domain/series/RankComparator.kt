package app.domain.series

import app.series.Series

// Orders series by their start date
class RankComparator : Comparator<Series> {

    override fun compare(s1: Series, s2: Series): Int {
        // compareValues orders a null startedAt before any non-null one.
        return compareValues(s1.startedAt, s2.startedAt)
    }
}
