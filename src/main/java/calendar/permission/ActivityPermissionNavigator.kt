/*
 * Implements DispatchTarget for an Activity. close() opens the system app-details settings screen
 * for this package. setLoading() sets the activity result and finishes the activity.
 */
package calendar.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dispatch.DispatchTarget

public class ActivityPermissionNavigator(
    private val activity: Activity
) : DispatchTarget {
    override fun close() {
        val uri = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
    }

    override fun setLoading(value: Boolean) {
        // -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED.
        val resultCode = if (value) -1 else 0
        activity.setResult(resultCode)
        activity.finish()
    }
}
