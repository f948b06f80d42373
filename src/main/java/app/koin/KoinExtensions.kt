/*
 * Groups small top-level helpers: a named factory builder, an instance description made from the
 * class and hash code, a test for final codes, a resume that builds a Result from a state and
 * hands it to a continuation, and an unwrap for a wrapped object.
 */
package app.koin

import S7.B_2
import S7.S_2
import X7.e_2
import X7.y_2
import q8.N_2
import q8.O_2
import kotlin.coroutines.Continuation

fun createNamedFactory(name: String, factory: m8.c_2) = N_2(name, O_2(factory))

@Suppress("NOTHING_TO_INLINE")
inline internal fun describeInstance(obj: Any) = "${Wm.a_2.a(obj::class)}@${obj.hashCode()}"

@Suppress("NOTHING_TO_INLINE")
internal inline fun isFinalCode(code: Int) = code == 1 || code == 2

@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> S_2<T>.resume(
  delegate: Continuation<T>,
  cancelled: Boolean,
) {
    val state = j()
    val exception = f(state)
    // A non-null exception from f wins, and g is read only when there is none.
    val result: Result<T> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(g(state))
    }

    if (cancelled) {
        // Resume the wrapped continuation inside its own context, restoring the thread context afterwards
        val dispatched = delegate as e_2<T>
        val completion = dispatched.s
        val context = completion.context
        val countOrElement = y_2.c(context, dispatched.u)
        // If y_2.c returns the y_2.a marker, no wrapper is made, so the finally block always
        // restores.
        val uCont = if (countOrElement !== y_2.a) {
            B_2.c(completion, context, countOrElement)
        } else {
            null
        }
        try {
            completion.resumeWith(result)
        } finally {
            // With a wrapper whose z0 returns false, the restore call here is skipped.
            if (uCont == null || uCont.z0()) {
                y_2.a(context, countOrElement)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * An object that is neither a d_2 nor a b_2 throws ClassCastException.
 */
fun Any.unwrap(): io.ktor.util.internal.b_2 =
    (this as? io.ktor.util.internal.d_2)?.a
        ?: this as io.ktor.util.internal.b_2
