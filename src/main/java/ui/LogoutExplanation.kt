/*
 * Closed set of explanations that can follow a logout or failed guest session.
 */
package ui

import app.error.ErrorCause

sealed class LogoutExplanation {
    data object ShowVerificationLogoutExplanation : LogoutExplanation()

    data object ShowLegacyLogoutExplanation : LogoutExplanation()

    /**
     * The only variant that carries data, the ErrorCause behind the failure.
     */
    data class ShowGuestSessionFailure(val cause: ErrorCause) : LogoutExplanation()

    data object ShowNewLoginForcedLogoutExplanation : LogoutExplanation()

    data object ShowEmailChangedForcedLogoutExplanation : LogoutExplanation()
}
