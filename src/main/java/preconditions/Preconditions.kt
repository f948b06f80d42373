/*
 * Index checks that throw IndexOutOfBoundsException with a message naming the failing value, plus
 * a value supplier and a component lookup. checkElementIndex accepts indexes from 0 up to, but not
 * including, size. checkPositionIndexes accepts a start..end range inside 0..size. Both build the
 * message only after the check has failed, and badPositionMessage picks the wording for a single
 * bad bound.
 */
package preconditions

import app.logs.format.LabelFormatter
import com.google.android.gms.internal.measurement.r5
import com.google.android.gms.internal.measurement.s5_2
import common.FormatUtils
import provider.ComponentProvider
import runtime.ComponentRuntime
import supplier.ValueSupplier

class Preconditions : ValueSupplier {

    override fun get(): Any? {
        return (s5_2.p.get() as r5).a()
    }

    companion object {
        @JvmStatic
        fun getComponentInstance(): ComponentProvider {
            return ComponentRuntime.getInstance().get(ComponentProvider::class.java)
        }

        @JvmStatic
        fun checkElementIndex(i: Int, listSize: Int) {
            val outOfBounds = i < 0 || i >= listSize
            if (outOfBounds) {
                val message = if (i < 0) {
                    FormatUtils.lenientFormat("%s (%s) must not be negative", "index", i)
                } else {
                    // With size 5, index 5 fails with "index (5) must be less than size (5)",
                    // while index 3 passes. A negative size with a non-negative index throws
                    // IllegalArgumentException here instead.
                    require(listSize >= 0) { LabelFormatter.format(listSize, "negative size: ") }
                    FormatUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", i, listSize)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            val outOfBounds = start < 0 || end < start || end > size
            if (outOfBounds) {
                // Start is checked first. Start 2, end 1, size 5 passes both bound checks and
                // falls through to "end index (1) must not be less than start index (2)".
                val message = if (start < 0 || start > size) {
                    badPositionMessage(start, size, "start index")
                } else if (end < 0 || end > size) {
                    badPositionMessage(end, size, "end index")
                } else {
                    FormatUtils.lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun badPositionMessage(i: Int, size: Int, desc: String): String {
            return when {
                i < 0 -> FormatUtils.lenientFormat("%s (%s) must not be negative", desc, i)
                size < 0 -> throw IllegalArgumentException(LabelFormatter.format(size, "negative size: "))
                else -> FormatUtils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, i, size)
            }
        }
    }
}
