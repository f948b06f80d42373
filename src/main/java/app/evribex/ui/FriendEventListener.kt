/*
 * Turns friend action outcomes into UI feedback. Successful adds, invites and removals show a
 * snackbar with a localized message. Failed removals, failed invites and removal requests show a
 * FriendConfirmation in the modal dialog state, so the user can confirm or retry. Each public
 * method launches its private suspend helper in the given scope and returns at once.
 */
package app.evribex.ui

import android.content.Context
import app.friends.FriendUIModel
import app.friends.confirmation.FriendConfirmation
import app.snackbar.AppSnackbarData
import app.ui.util.getFormattedString
import evribex.FriendActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import snackbar.ModalDialogState
import snackbar.SnackbarContainerState

class FriendEventListener(val scope: CoroutineScope, val snackbarHost: SnackbarContainerState<AppSnackbarData>, val context: Context, val eventChannel: ModalDialogState<FriendConfirmation>) : FriendActionListener {
	override fun showFailedToRemove(
		friend: FriendUIModel,
	): Unit {
		// A failed removal opens a FailedFriendDeletion dialog rather than a snackbar, keeping the
		// friend for a possible retry.
		scope.launch { snackbarHost.ShowFailedToRemoveCoroutine(context, eventChannel, friend) }
	}

	override fun showAddedSuccessfully(
			): Unit {
		scope.launch { snackbarHost.ShowAddedSuccessfullyCoroutine(context, eventChannel) }
	}

	override fun showRemovedSuccessfully(
		friend: FriendUIModel,
	): Unit {
		scope.launch { snackbarHost.ShowRemovedSuccessfullyCoroutine(context, eventChannel, friend) }
	}

	override fun showRemoveFriendConfirm(
		friend: FriendUIModel,
	): Unit {
		// Nothing is removed here; this only asks for confirmation through a ConfirmFriendDeletion
		// dialog.
		scope.launch { snackbarHost.ShowRemoveFriendConfirmCoroutine(context, eventChannel, friend) }
	}

	override fun showInvitedSuccessfully(
			): Unit {
		scope.launch { snackbarHost.ShowInvitedSuccessfullyCoroutine(context, eventChannel) }
	}

	override fun showFailedToInvite(
		friend: FriendUIModel,
	): Unit {
		scope.launch { snackbarHost.ShowFailedToInviteCoroutine(context, eventChannel, friend) }
	}

	private suspend fun SnackbarContainerState<AppSnackbarData>.ShowAddedSuccessfullyCoroutine(context: Context, eventChannel: ModalDialogState<FriendConfirmation>): Unit {
		// The message takes no format arguments and shows for the default duration.
		showSnackbar(data = AppSnackbarData(context.getFormattedString(2132017286)), duration = SnackbarContainerState.defaultDuration)
	}

	private suspend fun SnackbarContainerState<AppSnackbarData>.ShowFailedToInviteCoroutine(context: Context, eventChannel: ModalDialogState<FriendConfirmation>, friend: FriendUIModel): Unit {
		// The friend travels inside the dialog content, so whoever handles the answer knows which
		// invite failed.
		eventChannel.show(newContent = FriendConfirmation.FailedFriendInvite(friend))
	}

	private suspend fun SnackbarContainerState<AppSnackbarData>.ShowFailedToRemoveCoroutine(context: Context, eventChannel: ModalDialogState<FriendConfirmation>, friend: FriendUIModel): Unit {
		eventChannel.show(newContent = FriendConfirmation.FailedFriendDeletion(friend))
	}

	private suspend fun SnackbarContainerState<AppSnackbarData>.ShowInvitedSuccessfullyCoroutine(context: Context, eventChannel: ModalDialogState<FriendConfirmation>): Unit {
		showSnackbar(data = AppSnackbarData(context.getFormattedString(2132017952)), duration = SnackbarContainerState.defaultDuration)
	}

	private suspend fun SnackbarContainerState<AppSnackbarData>.ShowRemoveFriendConfirmCoroutine(context: Context, eventChannel: ModalDialogState<FriendConfirmation>, friend: FriendUIModel): Unit {
		eventChannel.show(newContent = FriendConfirmation.ConfirmFriendDeletion(friend))
	}

	private suspend fun SnackbarContainerState<AppSnackbarData>.ShowRemovedSuccessfullyCoroutine(context: Context, eventChannel: ModalDialogState<FriendConfirmation>, friend: FriendUIModel): Unit {
		// The friend's name is the format argument of the removal message.
		showSnackbar(data = AppSnackbarData(context.getFormattedString(2132017533, friend.name)), duration = SnackbarContainerState.defaultDuration)
	}

}
