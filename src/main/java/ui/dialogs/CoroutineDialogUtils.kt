/*
 * Groups stateless coroutine and dialog helpers. One runs a suspend action and rethrows its
 * failure, another passes non-cancellation errors to ErrorHandlers, and one shows a bottom sheet
 * only when the host can still accept it. getCurrentValue reads the value held in J4_2.p. None of
 * them share state, so they can be called in any order.
 */
package ui.dialogs

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.M4_2
import com.google.android.gms.internal.measurement.h2_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import context.Config
import effects.BadgeEffect
import errors.ErrorHandlers
import flow.SynchronizedVolatileField
import java.util.concurrent.CancellationException
import supplier.ValueSupplier

object CoroutineDialogUtils : ValueSupplier {

    /**
     * Builds a new BadgeEffect with a null argument on every call, with nothing cached.
     */
    @JvmStatic
    fun createDefaultScope() = BadgeEffect(null)

    // Runs the action; a new failure gets the previous one attached as suppressed.
    @JvmStatic
    suspend fun invokeSuspending(
        collector: SynchronizedVolatileField?,
        action: suspend (SynchronizedVolatileField?, Throwable?) -> Unit,
        previous: Throwable?
    ) {
        try {
            action(collector, previous)
        } catch (e: Throwable) {
            // Linking is skipped when there was no earlier failure or when the action rethrew the
            // very throwable it was given, and the new failure is rethrown either way.
            if (previous != null && previous !== e) {
                h2_2.b(e, previous)
            }
            throw e
        }
    }

    // Cancellation is ignored; if the handler itself fails, the coroutine exception handler takes over.
    @JvmStatic
    fun handleCoroutineException(config: Config, e: Throwable) {
        if (e is CancellationException) {
            return
        }
        try {
            ErrorHandlers.handle(e)
        } catch (e1: Throwable) {
            h2_2.b(e, e1)
            kotlinx.coroutines.a_2.a(config, e)
        }
    }

    @JvmStatic
    fun showDialogSafely(
        fragment: BottomSheetDialogFragment,
        activity: FragmentActivity?,
        manager: FragmentManager,
        tag: String
    ) {
        // A finishing or destroyed activity, or a manager whose state is already saved, cannot
        // take the show transaction, so the call returns without showing anything.
        if (activity == null || activity.isFinishing || activity.isDestroyed || manager.isStateSaved) return
        fragment.show(manager, tag)
    }

    override fun getCurrentValue(): Any? {
        val value = J4_2.p.get()
        return (value as M4_2).x()
    }
}
