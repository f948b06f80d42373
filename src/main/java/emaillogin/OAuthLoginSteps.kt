package emaillogin

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The steps of an OAuth login in the login web page, run in [scope]: [onStart] when the page
 * starts a new OAuth login (a session still open is revoked first), [onCode] when the page hands
 * back the authorization code. A failure of the start goes to [onStartError], a failure of the
 * code exchange to [onLoginFailure]. Cancellation is passed on.
 */
class OAuthLoginSteps(
    private val scope: CoroutineScope,
    private val onLoginFailure: suspend (Throwable) -> Unit,
    private val onStart: suspend () -> Unit,
    private val onStartError: suspend (Throwable) -> Unit,
    private val onCode: suspend (String) -> Unit,
) {
    fun startLogin(): Job = scope.launch {
        try {
            onStart()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onStartError(e)
        }
    }

    fun exchangeCode(code: String): Job = scope.launch {
        try {
            onCode(code)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onLoginFailure(e)
        }
    }
}
