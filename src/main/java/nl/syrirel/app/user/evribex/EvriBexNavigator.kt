package nl.syrirel.app.user.evribex

import android.content.Intent
import androidx.navigation.fragment.findNavController
import evribex.FriendEventSink
import app.friends.FriendUIModel
import nl.syrirel.app.user.evribex.add.AddFriendActivity
import nl.syrirel.app.user.evribex.invite.InviteFriendActivity

class EvriBexNavigator(
	private val fragment: EvriBexFragment
) : FriendEventSink {
	/**
	 * Opens [AddFriendActivity] with the id and name of the given [FriendUIModel], if there is one.
	 */
	override fun onFriendConfirmed(name: FriendUIModel?) {
		// Without an attached context nothing is launched.
		val context = fragment.context ?: return
		// With a null friend the activity still opens, and both extras are then put as null.
		fragment.addFriendLauncher.launch(
			Intent(context, AddFriendActivity::class.java)
				.putExtra("ArgId", name?.id)
				.putExtra("ArgName", name?.name)
		)
	}

	/**
	 * Opens [InviteFriendActivity] with the id, name, email and status of the given [FriendUIModel].
	 */
	override fun onFriendDeclined(name: FriendUIModel) {
		// Without an attached context nothing is launched.
		val context = fragment.context ?: return
		fragment.inviteFriendLauncher.launch(
			Intent(context, InviteFriendActivity::class.java)
				.putExtra("ArgId", name.id)
				.putExtra("ArgName", name.name)
				.putExtra("ArgEmail", name.email)
				.putExtra("ArgStatus", name.status)
		)
	}

	/** Leaves the [EvriBexFragment] by popping the back stack. */
	override fun close() {
		// If the back stack is empty, nothing happens.
		fragment.findNavController().popBackStack()
	}
}
