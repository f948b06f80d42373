/*
 * Handles lesson actions raised from recommendations on the home screen: lesson details open
 * through the result launcher, the schedule opens through the nav graph, and the out-of-contract
 * screen starts as a plain activity. Both schedule-related branches pass Recommendations as their
 * ScheduleOrigin, and every branch works on the fragment held by HomeFragment's navigator.
 */
package nl.syrirel.app.home

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.navigation.fragment.findNavController
import app.statusbar.CtaType
import homescreen.OpenScheduleAction
import app.lesson.ui2.LessonAction
import app.ui5.NavigationHelper
import nl.syrirel.app.classes.details.LessonDetailsActivity
import nl.syrirel.app.outofcontract.OutOfContractCTAActivity
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

internal class RecommendationActionLambda(
    private val fragment: HomeFragment,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : suspend (LessonAction) -> Unit {
    override suspend fun invoke(action: LessonAction) {
        val navigator = fragment.navigator
        val ctx = navigator.fragment
        when (action) {
            is LessonAction.OpenLessonDetails -> {
                val origin = ScheduleOrigin.Recommendations
                // Fragment.context is null while the fragment is detached, so in that case nothing
                // is launched and the action is silently dropped.
                ctx.context?.let { context ->
                    val intent = LessonDetailsActivity.IntentBuilder.createIntent(context, action.id, origin)
                    // Launching through the result launcher lets the caller receive the details
                    // activity's result.
                    launcher.launch(intent)
                }
            }
            LessonAction.OpenSchedule -> {
                val origin = ScheduleOrigin.Recommendations
                NavigationHelper.navigate(ctx.findNavController(), OpenScheduleAction(origin))
            }
            LessonAction.OpenOutOfContractCTA -> {
                // The same null guard applies here, but startActivity is called on the fragment,
                // so unlike lesson details this screen returns no result.
                ctx.context?.let { context ->
                    ctx.startActivity(OutOfContractCTAActivity.newIntent(context, CtaType.OutOfContractOrigin.ScheduleOutOfContractCTA))
                }
            }
        }
    }
}
