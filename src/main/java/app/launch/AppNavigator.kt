/*
 * Starts full-screen activities from StateListener callbacks: dismiss opens the maintenance
 * screen, and handleEvent turns a forced update event into a ForcedUpdateUIModel and opens the
 * forced update screen with it as an extra.
 */
package app.launch

import android.content.Context
import android.content.Intent
import app.forceupdate.ForcedUpdateEvent
import app.forceupdate.ForcedUpdateUIModel
import event.listener.StateListener
import nl.syrirel.app.maintenance.AppMaintenanceActivity
import nl.syrirel.app.update.ForcedUpdateActivity

class AppNavigator(val context: Context) : StateListener {

    override fun dismiss() {
        val intent = Intent(context, AppMaintenanceActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context, and
        // FLAG_ACTIVITY_CLEAR_TASK finishes every activity already in the task, so no earlier
        // screen stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    override fun handleEvent(event: ForcedUpdateEvent) {
        // Null title and description become empty strings, while imageUrl is passed on as it is,
        // null included.
        val forcedUpdate = ForcedUpdateUIModel(
            event.title.orEmpty(),
            event.description.orEmpty(),
            event.imageUrl
        )
        val intent = Intent(context, ForcedUpdateActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("EXTRA_FORCED_UPDATE", forcedUpdate)
        context.startActivity(intent)
    }
}
