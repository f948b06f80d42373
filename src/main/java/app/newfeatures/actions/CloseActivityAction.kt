/*
 * Posts CLOSE_ACTIVITY to the view model's pendingEvents when invoked, acting as a no-argument
 * callback.
 */
package app.newfeatures.actions

import newfeatures.NewFeaturesEvent
import newfeatures.NewFeaturesViewModel

class CloseActivityAction(
    private val viewModel: NewFeaturesViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.pendingEvents.setValue(
            NewFeaturesEvent.CLOSE_ACTIVITY
        )
    }
}
