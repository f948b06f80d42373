package authentication

import androidx.annotation.StringRes
import app.login.navigation.LoginNavigationEvent

/**
 * What the legacy login screen does next, as its view model asks.
 */
sealed class LoginViewEvent {
    /** Leave the screen: to the app, the onboarding, registration or the e-mail login. */
    data class Navigate(val destination: LoginNavigationEvent) : LoginViewEvent()

    /** Open the web page whose address is the string [url]. */
    data class OpenLink(@StringRes val url: Int) : LoginViewEvent()

    /** Show the sheet of login-help options. */
    data object ShowLoginHelp : LoginViewEvent()

    /** Show or hide the screen's "need help logging in?" link. */
    data class ShowHelpText(val show: Boolean) : LoginViewEvent()

    /** Tell the member why logging in failed; a null [message] gives the general text. */
    data class ShowError(val message: String?) : LoginViewEvent()
}
