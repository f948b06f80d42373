/*
 * Callback that launches the calendar permission request held by the activity's requester, if one
 * is pending.
 */
package calendar.permission

import android.content.Context
import nl.syrirel.app.permission.calendar.CalendarPermissionActivity

public class CalendarPermissionCallback(
    private val context: Context,
    private val classId: Int
) : () -> Any? {
    /**
     * Every classId takes the else branch, and the Context must be a CalendarPermissionActivity.
     */
    override fun invoke(): Any? = when (classId) {
        else -> {
            val pending = (context as CalendarPermissionActivity).permissionRequester.pendingRequest
            pending?.let { it.launcher.launch(it.input) }
            Unit
        }
    }
}
