/*
 * Adapts the profile icon view model to a no-argument callback, so each invoke triggers one icon
 * click.
 */
package app.home.actions

import app.callbacks.NullaryFunction
import app.profile.ProfileIconViewModel

class HomeRefreshReference(
    private val receiver: ProfileIconViewModel,
) : NullaryFunction<Unit> {

    override fun invoke() {
        receiver.onIconClicked()
    }
}
