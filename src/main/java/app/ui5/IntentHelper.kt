package app.ui5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging.Logger

/**
 * Builds and starts intents for links the app hands to other apps (dialer, mail, browser).
 */
object IntentHelper {

    fun createIntent(action: String, uri: Uri?, flags: Int): Intent = Intent(action, uri).addFlags(flags)

    fun buildIntent(action: String, uri: Uri?, flags: Int): Intent = createIntent(action, uri, flags)

    /** Starts [intent]; when no app can handle it, the failure is logged instead of thrown. */
    fun startActivity(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error(e, "No activity found for ${intent.data}")
        }
    }

    /** Whether an installed app can view [uri]. */
    fun canOpen(context: Context, uri: Uri?): Boolean =
        uri != null && Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.packageManager) != null

    fun openUri(context: Context, uri: Uri) =
        startActivity(context, createIntent(Intent.ACTION_VIEW, uri, Intent.FLAG_ACTIVITY_NEW_TASK))

    fun openMailto(context: Context, uri: Uri) =
        startActivity(context, createIntent(Intent.ACTION_SENDTO, uri, Intent.FLAG_ACTIVITY_NEW_TASK))
}
