/*
 * Turns ScheduleAction values and profile navigation events into Android navigation: starting
 * activities, opening a link, or moving on a NavController. Lambdas supplied at construction build
 * the NavDirections, so the navigator only decides which destination to use and how to reach it.
 * Cases that start an activity need the fragment's context and do nothing while it is null. Lesson
 * details go through the caller's result launcher, so the result comes back to whoever registered
 * it.
 */
package app.schedule.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.UriHandler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.poser.extension.openUriSafely
import app.schedule.model.ScheduleAction
import app.statusbar.CtaType
import app.ui5.NavigationHelper
import nl.syrirel.app.R
import nl.syrirel.app.classes.details.LessonDetailsActivity
import nl.syrirel.app.classes.schedule.cta.ScheduleGuestUserCTAActivity
import nl.syrirel.app.outofcontract.OutOfContractCTAActivity
import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel
import ui.profile.model.ProfileNavigation

internal class ScheduleNavigator(
    private val fragment: Fragment,
    private val uriHandler: UriHandler,
    private val actionToVenueSelection: () -> NavDirections,
    private val actionToNewFeatures: Function1<NewFeaturesUIModel, NavDirections>,
    private val actionToDayPassPostBooking: () -> NavDirections,
    private val dismissAction: () -> NavDirections,
) {

    fun handleAction(action: ScheduleAction, startForResult: ActivityResultLauncher<Intent>) {
        // Each branch runs only for its side effect.
        when (action) {
            is ScheduleAction.OpenGuestUserCtaAction -> fragment.context?.let { fragment.startActivity(Intent(it, ScheduleGuestUserCTAActivity::class.java)) }
            is ScheduleAction.OpenOutOfContractCtaAction -> {
                fragment.context?.let { fragment.startActivity(OutOfContractCTAActivity.newIntent(it, CtaType.OutOfContractOrigin.ScheduleOutOfContractCTA)) }
            }
            is ScheduleAction.OpenAccountUpgradeAction -> {
                // The membership link comes from string resources and is opened through the
                // compose UriHandler via openUriSafely.
                uriHandler.openUriSafely(fragment.getString(R.string.manage_membership_link))
            }
            is ScheduleAction.OpenHomeWorkoutsAction -> fragment.activity?.navigateToHome()
            is ScheduleAction.OpenVenueSelectionAction -> navigateTo(actionToVenueSelection())
            is ScheduleAction.OpenWidgetExplanationAction -> {
                // The widget feature carried by the action is what actionToNewFeatures uses to
                // build the destination.
                navigateTo(actionToNewFeatures(action.widgetFeature))
            }
            is ScheduleAction.OpenLessonDetailsAction -> fragment.context?.let { context ->
                startForResult.launch(LessonDetailsActivity.IntentBuilder.createIntent(context, action.lessonId, action.origin))
            }
            is ScheduleAction.CloseAction -> navigateUp()
            is ScheduleAction.OpenDayPassPostBookingAction -> navigateTo(actionToDayPassPostBooking())
        }
    }

    /**
     * Navigates on the activity's host R.id.dashboard_nav_host, not the fragment's own
     * controller. When the fragment has no activity, the call is skipped.
     */
    private fun FragmentActivity.navigateToHome() {
        val navController = Navigation.findNavController(this, R.id.dashboard_nav_host)
        NavigationHelper.navigate(navController, R.id.home, null)
    }

    private fun navigateUp() {
        // Pops the fragment's own back stack; the Boolean returned by popBackStack is ignored.
        fragment.findNavController().popBackStack()
    }

    private fun navigateTo(directions: NavDirections) {
        // Every directions-based destination goes through NavigationHelper on the fragment's
        // controller, unlike navigateToHome, which uses the activity's host.
        NavigationHelper.navigate(fragment.findNavController(), directions)
    }

    fun handleEvent(action: ProfileNavigation) = when (action) {
        // OpenProfile is the only case, and it navigates to the directions built by dismissAction.
        ProfileNavigation.OpenProfile -> navigateTo(dismissAction())
    }
}
