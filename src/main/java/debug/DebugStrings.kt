/*
 * Reads the texts from resources through the context on each access, so they follow the current
 * locale.
 */
package debug

import android.content.Context
import nl.syrirel.R

/** Texts of the debug screen's error dialog. */
class DebugStrings(private val context: Context) {
    val errorOccurred: String get() = context.getString(R.string.error__general_title)
    val errorDescription: String get() = context.getString(R.string.general_error_message)
    val ok: String get() = context.getString(R.string.ok)
}
