package app.webview2

/** What a web page shows while it loads: nothing yet, the committed page, or an error. */
enum class LoadState {
    Default,
    PageCommitted,
    PageErrorDetected,
}
