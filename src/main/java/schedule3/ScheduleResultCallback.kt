/*
 * Receives an activity result, pulls a BookingActionResult out of its Intent, and passes it to the
 * fragment's view model through onLessonDetailsDismissed. A result with no data is ignored.
 */
package schedule3

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.classes.details.actionResult
import app.effects.BookingActionResult
import java.io.Serializable
import nl.syrirel.app.performance.history.schedule.HistoryScheduleFragment

internal class ScheduleResultCallback(
    private val fragment: HistoryScheduleFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result.data?.let {
            val parcel: Serializable? = when {
                // On API 33 and later the value comes from actionResult(). Older versions read the
                // KeyActionResult extra with the deprecated untyped getter and a safe cast.
                Build.VERSION.SDK_INT >= 33 -> it.actionResult()
                else ->
                {
                    @Suppress("Deprecation")
                    it.getSerializableExtra("KeyActionResult") as? BookingActionResult
                }
            }
            // A missing or wrongly typed extra leaves parcel null, so requireNotNull throws before
            // the view model is notified.
            val result = requireNotNull(parcel) as BookingActionResult
            fragment.viewModel.onLessonDetailsDismissed(result)
        }
    }
}
