package app.ui5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import app.logging.Logger

/**
 * Creates an intent with multiple flags applied.
 * Note: FLAG_ACTIVITY_NEW_TASK is NOT automatically added.
 *
 * @param action The intent action
 * @param uri Optional URI data
 * @param flags Additional flags to apply (default: empty)
 * @return Configured intent with specified flags
 */
fun createIntent(action: String, uri: Uri?, vararg flags: Int): Intent {
	val intent = Intent(action, uri)
	// Each flag is OR-ed in, so an empty vararg leaves the intent's flags at zero.
	flags.forEach { flag ->
		intent.addFlags(flag)
	}
	return intent
}

/**
 * Starts an activity safely, logging the error when no activity can handle the intent.
 *
 * @param intent The intent to execute
 */
fun Context.startActivitySafely(intent: Intent) {
	try {
		startActivity(intent)
	} catch (e: ActivityNotFoundException) {
		Logger.reportException(e)
	}
}

/**
 * Opens the given URL with an ACTION_VIEW intent carrying an empty headers bundle.
 * Does nothing when the URL is null.
 *
 * @param url The URL to open
 */
fun Context.openInBrowser(url: Uri?) {
	// A null URL starts nothing and logs nothing.
	url
		?.let { nonNullUrl ->
			val headers = Bundle()

			// No FLAG_ACTIVITY_NEW_TASK here, unlike sendTo and openUrl.
			createIntent(Intent.ACTION_VIEW, nonNullUrl).apply {
				putExtra(Browser.EXTRA_HEADERS, headers)
			}.run { startActivitySafely(this) }
		}
}

/**
 * Simple check for whether an intent can be resolved to a component in the currently installed packages.
 *
 * @param url The URL to check for in-app handling
 * @return Whether there was a resolved component and it is exported
 */
fun Context.canOpenInApp(url: Uri?): Boolean {
	val intent = url?.let { createIntent(Intent.ACTION_VIEW, it) }

	// A null URL yields a null intent and so false. MATCH_DEFAULT_ONLY limits the check to
	// activities declaring CATEGORY_DEFAULT.
	return if (intent?.resolveActivity(packageManager) != null) {
		intent.resolveActivityInfo(packageManager, PackageManager.MATCH_DEFAULT_ONLY)?.exported == true
	} else {
		false
	}
}

/**
 * Starts an ACTION_SENDTO activity for the given URI in a new task.
 *
 * @param intent The URI to send to
 */
fun Context.sendTo(intent: Uri) {
	startActivitySafely(createIntent(Intent.ACTION_SENDTO, intent, Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Opens the given URL with an ACTION_VIEW intent in a new task.
 *
 * @param context Context for intent execution
 * @param url String representation of the URL
 */
fun openUrl(context: Context, url: String) {
	// Uri.parse does not validate; an unusable string only shows up as a logged
	// ActivityNotFoundException.
	val uri = Uri.parse(url)
	val intent = createIntent(Intent.ACTION_VIEW, uri, Intent.FLAG_ACTIVITY_NEW_TASK)
	with(context) {
		startActivitySafely(intent)
	}
}

/**
 * Opening a link, under the name the dialogs call it by.
 */
object IntentHelper {

	fun openUri(context: Context, uri: Uri) = openUrl(context, uri.toString())
}
