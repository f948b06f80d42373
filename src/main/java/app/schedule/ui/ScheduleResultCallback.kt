package app.schedule.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.classes.details.actionResult
import nl.syrirel.app.classes.schedule.ScheduleFragment

/**
 * Hands the result of the lesson details the schedule tab opened to its view model: the
 * day-pass page or the result snackbar follows. Closing without a result passes null.
 */
class ScheduleResultCallback(private val fragment: ScheduleFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.scheduleViewModel.onLessonDetailsDismissed(result.data?.actionResult())
    }
}
