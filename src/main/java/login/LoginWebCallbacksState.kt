/*
 * Forwards login web client events to Compose-held handlers. Each event reads the State's current
 * value before invoking it, so updated handlers take effect without recreating this object.
 * Page-finish and error events also report webView.canGoBack().
 */
package login

import androidx.compose.runtime.State

class LoginWebCallbacksState(
    val urlChangedAction: State<(String) -> Unit>,
    val canGoBackCallback: State<(Boolean) -> Unit>,
    val webView: LoginWebView,
    val pageFinishedAction: State<() -> Unit>,
    val networkErrorCanGoBackCallback: (Boolean) -> Unit,
    val networkErrorAction: State<() -> Unit>,
    val errorAction: State<() -> Unit>,
    val closeAction: State<() -> Unit>,
    val loginRetryAction: State<() -> Unit>,
    val backAction: State<() -> Unit>
) : LoginWebClientCallbacks {
    override fun onPageFinished() {
        pageFinishedAction.value.invoke()
        canGoBackCallback.value.invoke(webView.canGoBack())
    }

    override fun onBack() {
        backAction.value.invoke()
    }

    override fun onReceivedError() {
        errorAction.value.invoke()
        canGoBackCallback.value.invoke(webView.canGoBack())
    }

    override fun onNetworkError() {
        networkErrorAction.value.invoke()
        // This is a plain lambda rather than a State, so the handler given at construction is the
        // one invoked.
        networkErrorCanGoBackCallback.invoke(webView.canGoBack())
    }

    override fun onLoginRetry() {
        loginRetryAction.value.invoke()
    }

    override fun onCodeReceived(code: String) {
        urlChangedAction.value.invoke(code)
        // Back is reported as unavailable once a code arrives, whatever the web history holds.
        canGoBackCallback.value.invoke(false)
    }

    override fun onClose() {
        closeAction.value.invoke()
    }
}
