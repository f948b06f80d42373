/*
 * Forwards WebView load progress to start and complete callbacks, writes JavaScript console
 * messages to the app logger at a matching level, and opens new-window requests in an external app
 * rather than in a WebView window.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import logmodel.LogCategory
import app.logging.Logger as Logger2

class WebChromeCallbacks : WebChromeClient() {
    var onProgressStart : (() -> Unit)? = null
    var onProgressComplete : (() -> Unit)? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Every report at or below 10 fires onProgressStart, so it may fire several times per
        // load; values from 11 to 99 fire nothing.
        if (newProgress <= 10) {
            onProgressStart?.invoke()
        } else if (newProgress == 100) {
            onProgressComplete?.invoke()
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (consoleMessage == null) return super.onConsoleMessage(consoleMessage)
        val message = consoleMessage.message()
        // Each level maps to the logger level of the same name under the Webview and JavaScript
        // categories; TIP, DEBUG and null go to debug.
        when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.LOG -> Logger2.info(message, LogCategory.Webview, LogCategory.JavaScript)
            ConsoleMessage.MessageLevel.WARNING -> Logger2.warn(message, LogCategory.Webview, LogCategory.JavaScript)
            ConsoleMessage.MessageLevel.ERROR -> Logger2.error(message, LogCategory.Webview, LogCategory.JavaScript)
            ConsoleMessage.MessageLevel.TIP,
            ConsoleMessage.MessageLevel.DEBUG,
            null -> Logger2.debug(message, LogCategory.Webview, LogCategory.JavaScript)
        }
        // Returning true marks the message as handled.
        return true
    }

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        // Takes the URL from the view's hit test result, not from resultMsg, and opens it with an
        // ACTION_VIEW intent.
        view?.let { wv ->
            wv.hitTestResult?.extra?.let { url ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    wv.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app can handle this link
                }
            }
        }
        // False tells the WebView that no new window was created, so resultMsg is never sent.
        return false
    }
}
