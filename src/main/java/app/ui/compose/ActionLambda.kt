/*
 * Runs one of four unrelated callbacks chosen by caseIndex, casting captured and input to whatever
 * that branch expects, so a wrong type throws ClassCastException. Only branch 2 returns a value;
 * the rest return Unit.
 */
package app.ui.compose

import androidx.lifecycle.LifecycleOwner
import app.cash.sqldelight.db.SqlCursor
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsScreen
import app.venue.selection.VenueSelectionViewModel
import app.webview2.NotificationSink
import nl.syrirel.presentation.venue.model.VenueSelectionNavAction
import venue.ui.VenueDisabledDetailsUIModel

class ActionLambda(val captured: Any, val caseIndex: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (caseIndex) {
            0 -> {
                val event = input as VenueDisabledDetailsUIModel
                (captured as VenueSelectionViewModel).navigationChannel.send(VenueSelectionNavAction.ShowUrl(event.websiteUrl))
            }
            1 -> {
                (input as NotificationSink).showMessage(captured as String)
            }
            2 -> {
                input as SqlCursor
                // Maps the current cursor row to the captured seven-argument function. Column 3 is
                // passed through as read and may be null; a null in any other column throws
                // NullPointerException.
                return (captured as Function7<String?, String?, String?, String?, String?, String?, String?, Any>)(
                    input.getString(0)!!,
                    input.getString(1)!!,
                    input.getString(2)!!,
                    input.getString(3),
                    input.getString(4)!!,
                    input.getString(5)!!,
                    input.getString(6)!!,
                )
            }
            else -> {
                // Every caseIndex other than 0, 1 or 2 ends here. The owner is only cast, and the
                // add-friend action is logged with no parameters.
                input as LifecycleOwner
                (captured as AnalyticsTracker).logAction(AnalyticsScreen.EvriBexAddFriend, emptyMap())
            }
        }
        return Unit
    }
}
