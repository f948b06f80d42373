/*
 * On logout, encodes the LogoutInfo to a JSON string with the given Json instance. It then starts
 * SplashActivity in a fresh task and passes that string in the "ExtraLogoutType" extra.
 */
package app.logout2

import android.content.Context
import android.content.Intent
import app.logout.LogoutInfo
import app.logout.LogoutListener
import kotlinx.serialization.json.Json
import nl.syrirel.app.splash.SplashActivity

class LogoutNavigator(val context: Context, val serializer: Json) : LogoutListener {

    override fun onLogout(logoutType: LogoutInfo) {
        val serializedLogoutType = serializer.encodeToString(LogoutInfo.serializer(), logoutType)
        context.startActivity(Intent(context, SplashActivity::class.java).apply {
            // Used together with NEW_TASK, CLEAR_TASK removes every existing activity in the task,
            // so Back cannot return to earlier screens.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("ExtraLogoutType", serializedLogoutType)
        })
    }

}
