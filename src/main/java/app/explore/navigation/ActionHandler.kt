/*
 * Handles a UI event whose meaning is picked by `kind`. Kind 0 treats the argument as the clicked
 * view and forwards the item to `CategoryCallbacks.onItemClick`. Any other kind reports the
 * self-service screen to the analytics tracker. `first` and `second` are cast according to `kind`,
 * so passing values of other types throws `ClassCastException`.
 */
package app.explore.navigation

import android.view.View
import app.animation.OverlayAnimator
import app.tracking.AnalyticsTracker
import app.tracking.events.AnalyticsParameter
import app.analytics.AnalyticsScreen
import explore.model.MainCategoryItem
import java.io.Serializable
import nl.syrirel.presentation.user.profile.model.ProfileOrigin

class ActionHandler(
    val kind: Int,
    val first: Serializable?,
    val second: Any?
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            // Item click: unavailable items get an animation before the click is forwarded
            0 -> {
                val view = argument as View
                val item = first as MainCategoryItem
                val callbacks = second as CategoryCallbacks
                // The animation is started and then the click is forwarded in the same call, so
                // the callback runs for unavailable items too.
                if (!item.isAvailable) {
                    OverlayAnimator.animate(view)
                }
                callbacks.onItemClick(item)
            }
            // Reports the self-service screen, with the profile origin as source when it is known
            else -> {
                val analytics = second as AnalyticsTracker
                val origin = first as ProfileOrigin?
                if (origin != null && origin != ProfileOrigin.Unknown) {
                    // The label comes from the enum's ordinal, not its name, so reordering
                    // `ProfileOrigin` changes which label is sent. For example, ordinal 2 sends
                    // "Workouts". Any ordinal above 4 throws.
                    val source = when (origin.ordinal) {
                        0 -> "Home"
                        1 -> "Book"
                        2 -> "Workouts"
                        3 -> "Performance"
                        4 -> "Unknown"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    analytics.trackWithParameter(AnalyticsScreen.SelfService, AnalyticsParameter.Source to source)
                } else {
                    analytics.trackWithParameters(AnalyticsScreen.SelfService, emptyMap())
                }
            }
        }
    }
}
