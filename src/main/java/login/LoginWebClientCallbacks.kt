/*
 * Events raised by the login web view client and its JS bridge.
 */
package login

interface LoginWebClientCallbacks {
    fun onPageFinished()
    fun onBack()
    fun onReceivedError()
    fun onNetworkError()
    fun onLoginRetry()
    fun onCodeReceived(code: String)
    fun onClose()
}
