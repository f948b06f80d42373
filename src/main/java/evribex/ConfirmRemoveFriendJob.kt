/*
 * Removes a friend by first dropping it by id from the shown selection, then removing it through
 * the invite repository, and only then reporting success.
 */
package evribex

import app.friends.FriendUIModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.updateAndGet

internal class ConfirmRemoveFriendJob(
    private val viewModel: EvriBexViewModel,
    private val friend: FriendUIModel
) {
    suspend fun run() {
        viewModel.mutableSelection.updateAndGet { selection ->
            selection?.copy(
                friends = selection.friends.filterNot { it.id == friend.id }.toPersistentList(),
            )
        }
        // If removeFriend throws, the selection already lacks the friend and the success event is
        // not sent.
        viewModel.inviteRepository.source.removeFriend(friend.id)
        viewModel._navigationEvents.send { it.showRemovedSuccessfully(friend) }
    }
}
