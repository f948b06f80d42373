/*
 * Collects standalone helpers: index and range checks that throw before an out-of-range access,
 * lookups of the element stored under key o0_2.a_2 in a context, a subscription that picks its
 * path by the type of the job, a mapping from ActivityLevel to a progress-indicator style, and an
 * integer supplier read from J4_2.p.
 */
package app.coroutine

import S7.W_2
import S7.o0_2
import S7.p0_2
import S7.q0_2
import S7.r0_2
import S7.s0_2
import app.filter2.ActivityLevel
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.Y3_2
import app.analytics3.d0_2
import r7.f_2

fun newCancellable(): p0_2 = p0_2(null)

suspend fun awaitJob(job: o0_2) {
    // Calls cancel with no cause first, and only then U(), in that order.
    job.cancel(null)
    job.U()
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid indexes run from 0 to size minus 1; for example, size 3 accepts 0..2 and rejects 3.
    if (index !in 0 until size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    // Unlike checkElementIndex, this accepts size itself, so size 3 accepts 0..3.
    if (index !in 0..size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Bounds are checked before order, so equal from and to indexes pass as an empty range.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun ensureActive(context: f_2) {
    // A context without this element passes silently; only an inactive element throws, using the
    // exception built by x().
    context[o0_2.a_2]?.let {
        if (!it.isActive) throw it.x()
    }
}

fun requireJob(context: f_2): o0_2 =
    context[o0_2.a_2]
        ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")

fun ActivityLevel.getThemeResId(): Int =
    when (this) {
        ActivityLevel.SEDENTARY -> R.style.Widget_App_ProgressIndicator_Circular_Blue
        ActivityLevel.ACTIVE -> R.style.Widget_App_ProgressIndicator_Circular_Green
        ActivityLevel.VERY_ACTIVE -> R.style.Widget_App_ProgressIndicator_Circular_Yellow
    }

fun subscribeJob(job: o0_2, job0: r0_2): W_2 =
    if (job is s0_2) {
        job.b0(true, job0)
    } else {
        val handler = q0_2(job0)
        job.X(job0.i(), true, handler)
    }

/**
 * A context with no such element counts as active.
 */
fun isActiveContext(context: f_2): Boolean = context[o0_2.a_2]?.isActive ?: true

open class MeasurementIntSupplier : Y3_2, d0_2 {
    /**
     * Casts J4_2.p.get() to M4_2 and narrows j() with toInt().
     */
    override fun a(): Any = (J4_2.p.get() as M4_2).j().toInt()
}
