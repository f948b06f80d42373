/*
 * Connects a coroutine's result to the b7.a_2.a_3 callback. The first completion passes the value,
 * or an error, to the emitter's observer and disposes what the emitter held, while later
 * completions do nothing. A failure goes to callback.a, and to F_2.d if that returns false or
 * throws.
 */
package app.reactive

import E1.F_2
import com.google.android.gms.internal.measurement.h2_2
import kotlin.coroutines.CoroutineContext

class SingleCallbackObserver<T>(
    coroutineContext: CoroutineContext,
    callback: b7.a_2.a_3<T>,
) : S7.a_2<T>(coroutineContext, false, true) {

    val callback: M6.s_2<T> = callback

    override fun w0(value: T) {
        try {
            // Delivers the result only once and releases the resource the emitter held
            val emitter = callback as b7.a_2.a_3<T>
            val current = emitter.get()
            val disposed = S6.c_2.DISPOSED
            if (current !== disposed) {
                // getAndSet makes delivery happen once even if two calls pass the first check
                // together. The second call sees DISPOSED and does nothing.
                val previous = emitter.getAndSet(disposed)
                if (previous !== disposed) {
                    val observer = emitter.c
                    try {
                        // A null result becomes a NullPointerException sent to onError instead of
                        // onSuccess.
                        if (value == null) {
                            observer.onError(NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."))
                        } else {
                            observer.onSuccess(value)
                        }
                    } finally {
                        // The previous value is disposed whether or not the observer call throws.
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
            // If a(cause) returns false or throws, cause falls through to F_2.d.
            if ((callback as b7.a_2.a_3<T>).a(cause)) {
                return
            }
        } catch (e: Throwable) {
            h2_2.b(cause, e)
        }

        F_2.d(q, cause)
    }
}
