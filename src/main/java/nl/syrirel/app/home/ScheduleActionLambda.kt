/*
 * Handles booking events from the home screen and mirrors RecommendationActionLambda, except that
 * both destinations are tagged with Home as the ScheduleOrigin. The schedule opens through the
 * fragment's NavController, and lesson details open through the result launcher.
 */
package nl.syrirel.app.home

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.navigation.fragment.findNavController
import booking2.BookingEvent
import homescreen.OpenScheduleAction
import app.ui5.NavigationHelper
import nl.syrirel.app.classes.details.LessonDetailsActivity
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

internal class ScheduleActionLambda(
    private val fragment: HomeFragment,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : suspend (BookingEvent) -> Unit {
    override suspend fun invoke(action: BookingEvent) {
        val navigator = fragment.navigator
        val ctx = navigator.fragment
        // This when has no subject, so the compiler does not check that every BookingEvent is
        // covered; any event other than these two reaches else and throws
        // NoWhenBranchMatchedException.
        when {
            action is BookingEvent.OpenSchedule -> {
                val origin = ScheduleOrigin.Home
                NavigationHelper.navigate(ctx.findNavController(), OpenScheduleAction(origin))
            }
            action is BookingEvent.OpenLessonDetails -> {
                val origin = ScheduleOrigin.Home
                // A detached fragment has no context, and then no details screen is launched.
                ctx.context?.let { context ->
                    val intent = LessonDetailsActivity.IntentBuilder.createIntent(context, action.id, origin)
                    launcher.launch(intent)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
