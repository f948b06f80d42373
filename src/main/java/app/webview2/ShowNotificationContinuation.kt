package app.webview2

suspend fun WebViewModel.showNotification(notificationKey: String) {

    val resolver = dataSource.resolver
    val msg = resolver.resolve(notificationKey)
    // A null message falls back to the provider text, so sinks always receive a string.
    val body = msg.message ?: fallbackMessages.getFallbackMessage()
    events.b { sink: NotificationSink -> sink.showMessage(body) }

}
