/*
 * Returns a value read from R5_2.p, and offers a binary search over g.t that finds where a
 * one-based line number for a zero-based index sits.
 */
package app.metrics

import com.google.android.gms.internal.measurement.Q5
import com.google.android.gms.internal.measurement.R5_2
import app.analytics3.d0_2
import tm.G_2

class MeasurementProvider : d0_2 {

    override fun a(): Any? {
        // The value held in R5_2.p must be a Q5, or the cast throws.
        return (R5_2.p.get() as Q5).c()
    }

    companion object {
        // Binary search for index + 1 in g.t over the first g.s.size entries;
        // when absent, the insertion point is returned.
        @JvmStatic
        fun findLineIndex(g: G_2, index: Int): Int {
            val lineNumber = index + 1
            var low = 0
            // The bound comes from g.s.size, so only that many leading entries of g.t are
            // searched, and they must be in ascending order.
            var high = g.s.size - 1
            while (low <= high) {
                val mid = (low + high).ushr(1)
                val midVal: Int = g.t[mid]
                if (midVal < lineNumber) {
                    low = mid + 1
                } else if (midVal > lineNumber) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            // For example, with g.t = [1, 4, 9] and index 4, the line number 5 is absent, and the
            // loop ends with low = 2.
            return low
        }
    }
}
