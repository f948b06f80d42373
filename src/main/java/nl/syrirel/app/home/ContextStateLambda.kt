/*
 * Handles the booking effect that asks for a result snackbar by passing its result, with the
 * snackbar state and context given at construction, to ResultMapper.sendBookingNotification, as
 * CalendarPermissionLambda does for UiEffect.ShowResult.
 */
package nl.syrirel.app.home

import android.content.Context
import app.snackbar.AppSnackbarData
import app.navigation2.BookingEffect
import app.home.actions.ResultMapper
import snackbar.SnackbarContainerState

internal class ContextStateLambda(
    private val stateFlow: SnackbarContainerState<AppSnackbarData>,
    private val context: Context,
) : suspend (BookingEffect) -> Unit {
    override suspend fun invoke(effect: BookingEffect) {
        when (effect) {
            is BookingEffect.ShowBookingResultSnackbar -> {
                ResultMapper.sendBookingNotification(effect.result, stateFlow, context)
            }
        }
    }
}
