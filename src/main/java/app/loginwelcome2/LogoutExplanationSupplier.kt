package app.loginwelcome2

import app.logout.LogoutInfo
import events.EventFlow
import logoutreason.LogoutReason
import ui.LogoutExplanation

/**
 * Sends the explanation the welcome screen's arguments call for (at most one; the verification
 * explanation wins over any logout type) and returns the flow the screen collects them from.
 */
class LogoutExplanationSupplier(private val viewModel: LoginWelcomeViewModel) : () -> EventFlow<LogoutExplanation> {

    override fun invoke(): EventFlow<LogoutExplanation> {
        val args = viewModel.args
        when {
            args.showVerificationLogoutExplanation ->
                viewModel.uiEvents.send(LogoutExplanation.ShowVerificationLogoutExplanation)
            else -> when (val logoutType = args.logoutType) {
                // Only these two reasons have an explanation.
                is LogoutInfo.Forced.WithReason -> when (logoutType.reason) {
                    LogoutReason.NEW_LOGIN -> viewModel.uiEvents.send(LogoutExplanation.ShowNewLoginForcedLogoutExplanation)
                    LogoutReason.EMAIL_CHANGED -> viewModel.uiEvents.send(LogoutExplanation.ShowEmailChangedForcedLogoutExplanation)
                    else -> Unit
                }
                LogoutInfo.Forced.Legacy -> viewModel.uiEvents.send(LogoutExplanation.ShowLegacyLogoutExplanation)
                LogoutInfo.Regular, is LogoutInfo.Forced.Details, null -> Unit
            }
        }
        return EventFlow(viewModel.uiEvents)
    }
}
