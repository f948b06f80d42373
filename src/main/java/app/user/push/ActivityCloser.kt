package app.user.push

import android.app.Activity
import userpush.PushSettingsSession

/**
 * Closes the screen by finishing the activity.
 */
class ActivityCloser(private val activity: Activity) : PushSettingsSession {

    /**
     * finish() only asks to close the activity. The system destroys it later.
     */
    override fun close() {
        activity.finish()
    }
}
