/*
 * Creates a message for the key and queues a lambda that shows its text on a NotificationSink.
 */
package app.webview2

suspend fun WebViewModel.showNotification(notificationKey: String?) {

    val msg = dataSource.createFor(notificationKey)
    // Null message text is replaced by the provider's fallback.
    val body = msg.message ?: fallbackMessages.getFallbackMessage()
    events.send { sink: NotificationSink -> sink.showMessage(body) }

}
