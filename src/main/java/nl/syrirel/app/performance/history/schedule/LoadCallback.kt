/*
 * Calls load on the profile icon view model each time it is invoked.
 */
package nl.syrirel.app.performance.history.schedule

import app.profile.ProfileIconViewModel

class LoadCallback(private val viewModel: ProfileIconViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.load()
    }
}
