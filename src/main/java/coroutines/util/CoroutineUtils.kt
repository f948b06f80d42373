/*
 * Reports coroutine failures and cancels channels. handleCoroutineException feeds a throwable to
 * each handler in d_2.a, then to the current thread's uncaught exception handler.
 * cancelChannelWith turns a consumer failure into a cancellation cause. The helpers share no
 * state.
 */
package coroutines.util

import S7.e0_2
import U7.u_2
import X7.d_2
import com.google.android.gms.internal.cast.t5_2
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.h2_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import provider.ServiceFactory

class CoroutineUtils : ServiceFactory<Int?>, t5_2 {
    override fun a(): Int = (J4_2.p.get() as M4_2).I().toInt()

    companion object {

        // Goes through addNonNull, so null elements are skipped and the rest keep list order.
        inline fun <T> ItemCollector<T>.addAllTo(list: List<T>) {
            for (i in list) addNonNull(i)
        }

        fun cancelChannelWith(
            channel: u_2,
            exception: Throwable?,
        ) {
            // A null exception cancels with null, and a CancellationException is passed through
            // unchanged; any other throwable goes to e0_2.b with a fixed message.
            channel.cancel(
                exception?.let {
                    it as? CancellationException
                        ?: e0_2.b(
                            "Channel was consumed, consumer had failed",
                            it,
                        )
                },
            )
        }

        fun handleCoroutineException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Pass the exception to every registered handler
            for (handler in d_2.a) {
                try {
                    handler.handleException(context, exception)
                } catch (e: ExceptionSuccessfullyProcessed) {
                    // Returns at once, so later handlers and the thread fallback are skipped.
                    return
                } catch (t: Throwable) {
                    // A handler that rethrows the same object has it reported directly; any other
                    // failure is put inside a RuntimeException, and the loop goes on to the next
                    // handler.
                    val causeException = if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).apply { h2_2.b(this, exception) }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, causeException)
                }
            }
            // Fall back to the current thread's uncaught exception handler
            try {
                h2_2.b(
                    exception,
                    DiagnosticCoroutineContextException(context),
                )
            } catch (t: Throwable) {
                // Failures while attaching the diagnostic are ignored
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        // Same result as Long.hashCode()
        fun hashLong(value: Long): Int {
            // Example: for -1L the shift gives 0xFFFFFFFF and the xor leaves only the high 32 bits
            // set, so the Int is 0.
            return (value xor (value ushr 32)).toInt()
        }
    }
}
