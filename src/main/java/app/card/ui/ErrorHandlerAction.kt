/*
 * Serves as a retry callback: it restarts the overview fetch against the view model's
 * viewModelScope, so that work is tied to the view model's lifetime.
 */
package app.card.ui

import androidx.lifecycle.viewModelScope
import Fj.FetchOverviewContinuation
import Fj.MembershipViewModel
import app.ui.util.asyncOn

class ErrorHandlerAction(
    private val viewModel: MembershipViewModel,
) : () -> Unit {
    // Reloads the overview; failures are passed to handleError
    override operator fun invoke() {
        asyncOn(viewModel.viewModelScope, viewModel::handleError, FetchOverviewContinuation(viewModel, null))
    }
}
