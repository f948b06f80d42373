/*
 * Turns a PreviousLessonAction into an activity start from the fragment held by the HomeFragment's
 * navigator. The lessons-sheet action goes through the given result launcher, so its outcome comes
 * back to that launcher's callback. The out-of-contract action uses a plain startActivity and
 * returns no result.
 */
package nl.syrirel.app.home

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import lesson.previous.PreviousLessonAction
import nl.syrirel.app.home.previous.sheet.UpcomingDorlaLiaActivity
import nl.syrirel.app.outofcontract.OutOfContractCTAActivity
import app.statusbar.CtaType.OutOfContractOrigin

class HomeActionEffect(
    private val fragment: HomeFragment,
    private val resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    suspend operator fun invoke(action: PreviousLessonAction) {
        val navigator = fragment.navigator
        val sheetHost = navigator.fragment
        val sheetLauncher = resultLauncher

        when (action) {
            is PreviousLessonAction.OpenPreviousLessonsSheet -> {
                // If the host fragment has no context, the action is dropped silently, and the
                // same holds for the out-of-contract branch.
                sheetHost.context?.let { context ->
                    val intent = Intent(context, UpcomingDorlaLiaActivity::class.java).apply {
                        // These extra keys are plain strings, so the receiving activity must read
                        // exactly these names.
                        putExtra("LessonTypeId", action.lessonTypeId)
                        putExtra("VenueId", action.venueId)
                        putExtra("LessonTypeTitle", action.lessonTypeTitle)
                        putExtra("VenueName", action.venueName)
                    }
                    sheetLauncher.launch(intent)
                }
            }

            PreviousLessonAction.OpenOutOfContractCTA -> {
                sheetHost.context?.let { context ->
                    sheetHost.startActivity(OutOfContractCTAActivity.newIntent(context, OutOfContractOrigin.ScheduleOutOfContractCTA))
                }
            }
        }
    }
}
