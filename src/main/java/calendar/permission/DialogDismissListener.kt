/*
 * Clears the activity's dialog reference once the dialog is dismissed, so it no longer holds the
 * closed dialog.
 */
package calendar.permission

import android.content.DialogInterface
import nl.syrirel.app.permission.calendar.CalendarPermissionActivity

public class DialogDismissListener(
    private val activity: CalendarPermissionActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.dialog = null
    }
}
