/*
 * Builds one of two results when invoked, chosen by functionType. Type 0 reads the details
 * fragment's program extra and hands it to o7.s_2.P, then passes that result to Sm.a_2. Any other
 * type sends at most one logout explanation on the login view model's uiEvents and then returns an
 * EventFlow over uiEvents.
 */
package app.explore.jaldania

import app.loginwelcome2.LoginWelcomeViewModel
import events.EventFlow
import logout.LogoutInfo
import logoutreason.LogoutReason
import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsFragment
import ui.LogoutExplanation
import workout.detail.JaldaNiaDetailsArgs

class StateSupplier(private val arg: Any, private val functionType: Int) : () -> Any {

    override fun invoke(): Any {
        return when (functionType) {
            0 -> {
                val detailsFragment = arg as JaldaNiaDetailsFragment
                val programExtra = (detailsFragment.args.value).programExtra
                // A missing program extra yields null args rather than a JaldaNiaDetailsArgs with
                // no extra.
                val jaldaNiaDetailsArgs = if (programExtra != null) JaldaNiaDetailsArgs(programExtra) else null
                val value = o7.s_2.P(arrayOf<Any?>(jaldaNiaDetailsArgs))
                Sm.a_2(value, 2)
            }
            else -> {
                val loginVM = arg as LoginWelcomeViewModel
                val usr = loginVM.args
                // The verification explanation takes precedence: when its flag is set, the logout
                // type is not examined at all.
                when  {
                    usr.showVerificationLogoutExplanation ->
                        loginVM.uiEvents.send(LogoutExplanation.ShowVerificationLogoutExplanation)
                    else -> when (val logoutType1 = usr.logoutType) {

                        is LogoutInfo.Forced.WithReason -> {
                            // Only the NEW_LOGIN and EMAIL_CHANGED reasons get an explanation, and
                            // any other reason sends nothing.
                            when (logoutType1.reason) {
                                LogoutReason.NEW_LOGIN -> loginVM.uiEvents.send(LogoutExplanation.ShowNewLoginForcedLogoutExplanation)
                                LogoutReason.EMAIL_CHANGED -> loginVM.uiEvents.send(LogoutExplanation.ShowEmailChangedForcedLogoutExplanation)
                                else -> Unit
                            }
                        }
                        LogoutInfo.Forced.Legacy -> loginVM.uiEvents.send(LogoutExplanation.ShowLegacyLogoutExplanation)
                        // A regular logout, or no logout info, sends no event.
                        LogoutInfo.Regular -> {
                        }
                        null -> {
                        }
                    }
                }

                // The returned EventFlow wraps the same uiEvents that any explanation above was
                // sent to.
                EventFlow(loginVM.uiEvents)
            }
        }
    }
}
