package app.home.actions

import android.content.Context
import app.analytics3.AppSetIdSource
import app.effects.BookingActionResult
import app.effects.toResultCode
import app.effects.toStringResId
import app.snackbar.AppSnackbarData
import app.ui.util.getFormattedString
import com.google.android.gms.internal.measurement.J4_2
import snackbar.SnackbarContainerState

/** Shows a snackbar for the booking result, if the result has a message. */
suspend fun sendBookingNotification(
    bookingActionResult: BookingActionResult,
    snackbarManager: SnackbarContainerState,
    context: Context
) {
    // Results with no message resource show no snackbar.
    val message = bookingActionResult.toStringResId()
        ?.let { context.getFormattedString(it) }
        ?: return

    // The snackbar style follows the result code of the same booking result.
    val snackbarData = AppSnackbarData(
        message = message,
        type = bookingActionResult.toResultCode()
    )

    snackbarManager.showSnackbar(
        snackbarData,
        duration = SnackbarContainerState.defaultDuration
    )
}

/** Returns null for an empty list, otherwise the list itself. */
fun <T> List<T>.nullIfEmpty(): List<T>? = if (isEmpty()) null else this

/** True when the byte is not a UTF-8 continuation byte (0x80..0xBF). */
fun isNotContinuationByte(b: Byte): Boolean = b > -65

/** Reads the current value from the measurement supplier. */
class AppSetIdProvider : AppSetIdSource {
    /**
     * Returns the value untyped, exactly as supplied.
     */
    override fun getAppSetId(): Any = J4_2.p.get().v()
}
