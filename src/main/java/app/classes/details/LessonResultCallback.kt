/*
 * Handles an ActivityResult on behalf of LessonDetailsActivity. On RESULT_OK with a non-null
 * intent, it forwards the returned BookingActionResult as the activity's own OK result under the
 * same extra key. It then finishes the activity with a slide-out animation. Any other result code,
 * or a null intent, leaves the activity open.
 */
package app.classes.details

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.effects.BookingActionResult
import nl.syrirel.app.R
import nl.syrirel.app.classes.details.LessonDetailsActivity

class LessonResultCallback(
    val activity: LessonDetailsActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = activity
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // From API 33 the value comes from actionResult(). Older versions use
                // getSerializableExtra with a safe cast, so an extra of another type becomes null
                // and then throws below.
                val actionResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.actionResult()
                } else {
                    data.getSerializableExtra("KeyActionResult") as? BookingActionResult
                }
                val associatedBookingActivity =
                    actionResult ?: throw IllegalArgumentException("Required value was null.")
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("KeyActionResult", associatedBookingActivity),
                )
                activity.finish()
                // Zero means no enter animation is played; only the exit slide runs.
                activity.overridePendingTransition(
                    0,
                    R.anim.slide_out_bottom,
                )
            }
        }
    }
}
