package invite

import app.membership.ExitLambda
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that shows loading, sends the invite for the friend and then posts the follow-up event. */
class InviteFriendContinuation(
    private val viewModel: InviteFriendViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is shown before the request, while inviteFriend suspends.
        uistate.setLoading(viewModel.uiState)
        // If this throws, the exit event below is not posted.
        viewModel.inviteRepository.source.inviteFriend(viewModel.settings.friend.value)
        viewModel.events.b(ExitLambda(2))
    }
}
