/*
 * Function object that runs one of five actions chosen by kind, with the captured p1 as the value
 * and the invoke argument as the receiver. Kinds 1 and 2 use only the captured value and ignore
 * the receiver. Each branch casts to the types it needs, so mismatched arguments throw
 * ClassCastException, and every kind returns Unit.
 */
package app.performance.history

import schedule.list.FeedItem
import app.ui.util.d_2
import androidx.lifecycle.viewModelScope
import home.upcoming.SubmitBookingContinuation
import home.upcoming.UpcomingViewModel
import nl.syrirel.app.push.PushPermissionsActivity
import ui.push.PushDialogAction
import alerts.EmailAlertEvents
import emailalerts.EmailAlert
import p.e_2

class PushPermissionLambda(
        private val p1: Any?,
        private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val events = receiver as HistoryEventSink
                val historyContentUIModel = p1 as FeedItem
                // Throws ClassCastException unless the item is a WorkoutItem.
                events.selectWorkout((historyContentUIModel as FeedItem.WorkoutItem).workout)
            }
            1 -> {
                val viewModel = p1 as UpcomingViewModel
                d_2.c(viewModel.viewModelScope, null, SubmitBookingContinuation(viewModel, null))
            }
            2 -> {
                val activity = p1 as PushPermissionsActivity
                val viewModel = activity.viewModel
                // Dismisses the dialog only when permission is granted; otherwise nothing happens.
                if (viewModel.permissionState.isGranted()) {
                    viewModel.dialogActions.dispatch(PushDialogAction.Dismiss)
                }
            }
            3 -> {
                val events = receiver as EmailAlertEvents
                events.onUnconfirmedEmail(p1 as EmailAlert.Unconfirmed)
            }
            else -> {
                val statement = receiver as e_2
                val ids = p1 as Collection<*>
                // Each element's position, starting at 0, is the index, so ["a", "b"] go to 0 and
                // 1; a non-String element throws.
                ids.forEachIndexed { index, id ->
                    statement.bindString(index, id as String)
                }
            }
        }
        return Unit
    }
}
