/*
 * Reads the booking action result from a finished activity and passes it to the home fragment's
 * view model; a result without intent data is ignored.
 */
package schedule2

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.classes.details.actionResult
import app.effects.BookingActionResult
import nl.syrirel.app.home.booking.schedule.HomeScheduleFragment
import java.io.Serializable

class ScheduleResultCallback(private val fragment: HomeScheduleFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data
        intent?.let {
            val serializable: Serializable? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.actionResult()
                } else {
                    intent.getSerializableExtra("KeyActionResult") as? BookingActionResult
                }
            // A present intent lacking the result throws here.
            val actionResult = requireNotNull(serializable) as BookingActionResult
            fragment.homeViewModel.onLessonDetailsDismissed(actionResult)
        }
    }
}
