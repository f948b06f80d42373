/*
 * Logs the session repository out, then sets Flag.FirebaseMessagingTokenCleared to true through
 * the FlagWriter, in that order.
 */
package push.domain

import app.session3.SessionRepository
import flags.Flag
import feedback.source.FlagWriter

internal class DeletePushToken(
    val tokenRepository: SessionRepository,
    val stateUpdater: FlagWriter,
) {
    suspend operator fun invoke() {
        tokenRepository.logout()
        stateUpdater.setFlag(Flag.FirebaseMessagingTokenCleared, true)
    }
}
