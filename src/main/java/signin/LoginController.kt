package signin

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.login.navigation.LoginNavigationEvent
import app.ui.util.openUrl
import authentication.LoginViewEvent
import help.HelpTextView
import nl.syrirel.R
import nl.syrirel.app.login.email.EmailLoginActivity
import nl.syrirel.app.login.email.EmailLoginNavigator
import nl.syrirel.app.login.help.LoginHelpFragment

/**
 * Carries out the legacy login screen's events from [fragment]: leaves for the app, the
 * onboarding or the e-mail login, opens web pages and the login-help sheet, shows the help link
 * and failures.
 */
class LoginController(private val fragment: Fragment) {

    fun handle(event: LoginViewEvent) {
        val activity = fragment.requireActivity()
        when (event) {
            is LoginViewEvent.Navigate -> navigate(activity, event.destination)
            is LoginViewEvent.OpenLink -> openUrl(activity, activity.getString(event.url))
            LoginViewEvent.ShowLoginHelp ->
                LoginHelpFragment().show(fragment.childFragmentManager, LOGIN_HELP_TAG)
            is LoginViewEvent.ShowHelpText -> (fragment as? HelpTextView)?.showHelpText(event.show)
            is LoginViewEvent.ShowError ->
                AlertDialog.Builder(activity)
                    .setTitle(R.string.login_failed_title)
                    .setMessage(event.message ?: activity.getString(R.string.login_failed_message))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
        }
    }

    private fun navigate(activity: Activity, destination: LoginNavigationEvent) {
        when (destination) {
            LoginNavigationEvent.OpenRegistrationPage ->
                openUrl(activity, activity.getString(R.string.membership_become_member_url))
            LoginNavigationEvent.OpenMailLoginSupport ->
                openUrl(activity, activity.getString(R.string.login_help_contact_url))
            LoginNavigationEvent.OpenEmailLogin -> {
                activity.startActivity(EmailLoginActivity.createIntent(activity))
                activity.finish()
            }
            // The main page, the onboarding, push permissions and closing go as after an e-mail login.
            else -> EmailLoginNavigator(activity).handleLoginNavAction(destination)
        }
    }

    private companion object {
        const val LOGIN_HELP_TAG = "login_help"
    }
}
