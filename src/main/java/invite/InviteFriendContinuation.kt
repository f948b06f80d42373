package invite

import app.faq.ui.ResultStatus
import kotlinx.coroutines.CoroutineScope
import uistate.setLoading

/** Coroutine body that shows loading, sends the invite for the friend and then posts the follow-up event. */
class InviteFriendContinuation(
    private val viewModel: InviteFriendViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is shown before the request, while inviteFriend suspends.
        viewModel.uiState.setLoading()
        // If this throws, the exit event below is not posted.
        viewModel.inviteRepository.source.inviteFriend(viewModel.settings.friend.id)
        viewModel.navigationEvents.send { it.close(ResultStatus.Success) }
    }
}
