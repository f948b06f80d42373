package app.user.push

import android.content.DialogInterface
import nl.syrirel.app.user.push.UserPushSettingsActivity

/**
 * Listener cleaning the tracker reference when the dialog is dismissed.
 */
class UserPushSettingsDismissListener(
    private val activity: UserPushSettingsActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // Clears the tracker when it still refers to this dialog, so no reference to a closed dialog remains.
        if (activity.tracker === di) {
            activity.tracker = null
        }
    }

}
