/*
 * Receiver of a message text; WebViewModel sends one through its events channel.
 */
package app.webview2

interface NotificationSink {
    fun showMessage(text: String)
}
