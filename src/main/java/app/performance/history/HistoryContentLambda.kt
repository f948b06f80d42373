/*
 * Function object that runs one of six actions chosen by kind, with the captured p1 as the value
 * and the invoke argument as the receiver. Each branch casts both to the types it needs, so a kind
 * paired with the wrong arguments throws ClassCastException. Only kind 3 returns a value; every
 * other kind returns Unit.
 */
package app.performance.history

import android.view.View
import schedule.list.FeedItem
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.shape.CircleShape
import app.club.model.ProfileSection
import p.e_2
import nl.syrirel.domain.training.model.Training
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import alerts.EmailAlertEvents
import emailalerts.EmailAlert

class HistoryContentLambda(
        private val p1: Any?,
        private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val events = receiver as HistoryEventSink
                val historyContentUIModel = p1 as FeedItem
                // Throws ClassCastException unless the item is a BraviVelItem.
                events.showBraviVel((historyContentUIModel as FeedItem.BraviVelItem).braviVel)
            }
            1 -> {
                val scope = receiver as GraphicsLayerScope
                // Alpha follows the State's current value, so a State holding 0.5 gives half
                // opacity; the layer is then clipped to a circle.
                scope.alpha = ((p1 as State<*>).value as Number).toFloat()
                scope.shape = CircleShape
                scope.clip = true
            }
            2 -> {
                val statement = receiver as e_2
                val section = p1 as ProfileSection
                statement.bindString(0, section.id)
                statement.bindString(1, section.name)
                statement.a(2, section.position)
            }
            3 -> {
                val id = p1 as String
                val trainings = receiver as List<*>
                // Returns a new list without the trainings whose id equals the captured id; a
                // non-Training element throws.
                return trainings.filter { id != (it as Training).id }
            }
            4 -> {
                val fragment = p1 as MainCategoryOverviewFragment
                // Does nothing when the fragment has no view.
                fragment.view?.setLayerType(View.LAYER_TYPE_NONE, null)
            }
            else -> {
                val events = receiver as EmailAlertEvents
                events.onInvalidEmail(p1 as EmailAlert.Invalid)
            }
        }
        return Unit
    }
}
