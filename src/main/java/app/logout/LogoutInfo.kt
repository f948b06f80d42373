package app.logout

import kotlinx.serialization.Serializable
import logoutreason.LogoutReason

/**
 * Why the user is logged out: by their own choice, or forced (an old legacy session, or the server
 * ending the session for a [LogoutReason]). Serializable, as it travels to the splash screen as an
 * intent extra.
 */
@Serializable
sealed class LogoutInfo {
    @Serializable
    data object Regular : LogoutInfo()

    @Serializable
    sealed class Forced : LogoutInfo() {
        @Serializable
        data object Legacy : Forced()

        @Serializable
        data class WithReason(val reason: LogoutReason) : Forced()

        /** The session could not be renewed: a short id of the token and the backend's message. */
        @Serializable
        data class Details(val debugId: String?, val details: String?) : Forced()
    }
}
