package homescreen

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import nl.syrirel.app.R
import nl.syrirel.app.webview.model.WebViewArg
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/** Moves of the home tab's graph (home_navigation), each with the arguments of its target. */

/** To the schedule inside the home tab, tagged with where the member came from. */
data class OpenScheduleAction(val origin: ScheduleOrigin) : NavDirections {
    override val actionId: Int get() = R.id.action_home_to_schedule
    override val arguments: Bundle get() = bundleOf("origin" to origin)
}

/** To the details of one specialist of the member's club. */
data class OpenSpecialistDetailsAction(val specialistId: String) : NavDirections {
    override val actionId: Int get() = R.id.action_home_to_specialistDetails
    override val arguments: Bundle get() = bundleOf("ArgSpecialistId" to specialistId)
}

/** To the in-app web view with the page or address to show. */
data class OpenWebPageAction(val arg: WebViewArg) : NavDirections {
    override val actionId: Int get() = R.id.action_to_web_view
    override val arguments: Bundle get() = bundleOf("arg" to arg)
}

/** To the member's profile. */
class OpenProfileAction : NavDirections {
    override val actionId: Int get() = R.id.action_to_profile
    override val arguments: Bundle get() = Bundle()
}
