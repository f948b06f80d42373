/*
 * Opens a URI, logging the failure instead of throwing when no activity can handle it.
 */
package app.poser.extension

import android.content.ActivityNotFoundException
import androidx.compose.ui.platform.UriHandler
import app.logging.Logger

fun UriHandler.openUriSafely(uri: String) {
    try {
        openUri(uri)
    } catch (exception: ActivityNotFoundException) {
        Logger.error(exception, "Failed to open uri: $uri")
    }
}
