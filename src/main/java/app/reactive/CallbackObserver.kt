/*
 * Connects a coroutine's end to the W6.b_2.a_2 callback. Normal completion runs emitter.c.a() at
 * most once and disposes the value the emitter held. A failure goes to callback.a, and to F_2.d if
 * that returns false or throws.
 */
package app.reactive

import E1.F_2
import com.google.android.gms.internal.measurement.h2_2
import kotlin.coroutines.CoroutineContext

class CallbackObserver(
    coroutineContext: CoroutineContext,
    callback: W6.b_2.a_2,
) : S7.a_2<Unit>(coroutineContext, false, true) {

    val callback: M6.c_2 = callback

    override fun w0(value: Unit) {
        try {
            // Completes the emitter only once and releases the resource it held
            val emitter = callback as W6.b_2.a_2
            val current = emitter.get()
            val disposed = S6.c_2.DISPOSED
            if (current !== disposed) {
                // getAndSet closes the gap after the check: if another call set DISPOSED in
                // between, previous is DISPOSED and nothing runs.
                val previous = emitter.getAndSet(disposed)
                if (previous !== disposed) {
                    try {
                        emitter.c.a()
                    } finally {
                        // The previously held value is disposed even if emitter.c.a() throws.
                        previous?.dispose()
                    }
                }
            }
        } catch (e: Throwable) {
            F_2.d(q, e)
        }
    }

    override fun v0(handled: Boolean, cause: Throwable) {
        try {
            // When a(cause) returns true, the cause is handled there and nothing more is reported.
            // If it returns false or throws, cause reaches F_2.d below.
            if ((callback as W6.b_2.a_2).a(cause)) {
                return
            }
        } catch (e: Throwable) {
            h2_2.b(cause, e)
        }

        F_2.d(q, cause)
    }
}
