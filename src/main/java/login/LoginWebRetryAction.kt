/*
 * Forwards a retry to the owner view's current callbacks, and does nothing if none are set.
 */
package login

class LoginWebRetryAction(
    val owner: LoginWebView
) : () -> Unit {
    override fun invoke() {
        val callbacks =
            owner
                .loginWebClientCallbacks
                ?: return
        callbacks.onLoginRetry()
    }
}
