/*
 * The kind selects the action and the type of target. For kind 0, target is a Context, and the
 * login welcome activity is started with its welcome screen open. For any other kind, target is a
 * VenueSelectionViewModel, and Close is sent on its navigation channel. A target of the wrong type
 * throws ClassCastException.
 */
package app.ui.actions

import android.content.Context
import app.venue.selection.VenueSelectionViewModel
import nl.syrirel.presentation.venue.model.VenueSelectionNavAction
import nl.syrirel.app.loginwelcome.LoginWelcomeActivity

class LoginWelcomeAction(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val context = target as Context
                context.startActivity(
                    LoginWelcomeActivity.createIntent(
                        context = context,
                        openWelcomeScreen = true
                    )
                )
            }
            else -> {
                val viewModel = target as VenueSelectionViewModel
                viewModel.navigationChannel.send(VenueSelectionNavAction.Close)
            }
        }
    }
}
