/*
 * Orders awards by last-awarded time, newest first, because b is compared before a.
 */
package app.performance

import app.awards2.Award

class ExerciseComparator<T> : Comparator<Award> {
    override fun compare(a: Award, b: Award): Int {
        return compareValues(b.lastAwardedAt, a.lastAwardedAt)
    }
}
