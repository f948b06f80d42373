/*
 * Supplies a fallback message by formatting one fixed string resource with no arguments.
 */
package app.intent.extras

import android.content.Context
import app.webview2.MessageProvider
import app.ui.util.getFormattedString

class AuthStringProvider(private val context: Context) : MessageProvider {


    override fun getFallbackMessage(): String {
        val formatArgs = arrayOfNulls<Any>(0)
        return context.getFormattedString(2132018764, *formatArgs)
    }
}
