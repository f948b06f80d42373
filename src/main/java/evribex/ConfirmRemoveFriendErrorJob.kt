/*
 * Handles a failed friend removal: it tells the navigation listener, puts the friend back into the
 * current selection, then logs the throwable.
 */
package evribex

import app.friends.FriendUIModel
import app.logging.Logger
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.updateAndGet

internal class ConfirmRemoveFriendErrorJob(
    private val viewModel: EvriBexViewModel,
    private val friend: FriendUIModel,
) {
    fun invoke(throwable: Throwable) {
        // The friend is appended at the end of the list, and a null selection stays null.
        viewModel._navigationEvents.send { it.showFailedToRemove(friend) }
        // The removal failed, so the friend is put back into the list.
        viewModel.mutableSelection.updateAndGet { selection ->
            selection?.copy(friends = selection.friends.plus(friend).toPersistentList())
        }
        Logger.logError(throwable)
    }
}
