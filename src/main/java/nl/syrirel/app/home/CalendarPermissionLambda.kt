/*
 * Routes home UI effects to their side effects: opening the calendar permission screen through the
 * activity result launcher, showing an error through BookLessonErrorState, or posting a booking
 * result to the snackbar container.
 */
package nl.syrirel.app.home

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.snackbar.AppSnackbarData
import app.book.dialog.BookLessonErrorState
import app.effects.UiEffect
import app.home.actions.ResultMapper
import nl.syrirel.app.permission.calendar.CalendarPermissionActivity
import snackbar.SnackbarContainerState

internal class CalendarPermissionLambda(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val snackbarState: BookLessonErrorState,
    private val stateFlow: SnackbarContainerState<AppSnackbarData>,
) : suspend (UiEffect) -> Unit {
    override suspend fun invoke(it: UiEffect) {
        when (it) {
            is UiEffect.ShowCalendarPermissionScreen -> {
                val intent: Intent = CalendarPermissionActivity.createIntent(context)
                // Going through the result launcher, rather than starting the activity directly,
                // sends the permission screen's ActivityResult back to the launcher's callback.
                launcher.launch(intent)
            }
            is UiEffect.ShowErrorDialog -> {
                snackbarState.showError(it.content)
            }
            is UiEffect.ShowResult -> {
                // The same call ContextStateLambda makes, so a booking result produces the same
                // notification whichever effect type carries it.
                ResultMapper.sendBookingNotification(it.result, stateFlow, context)
            }
        }
    }
}
