/*
 * Runs one of three argumentless callbacks, picked by kind. They read an invoice title out of a
 * State holding a UiState, start loading a user profile and return its state read-only, or read a
 * URL string from an activity's intent extras.
 */
package app.invoice.ui

import androidx.compose.runtime.State
import app.coroutines.ViewModelLaunchers
import app.invoice.model.InvoiceDetailUiModel
import app.livedata.UiState
import app.profile.LoadUserProfileTask
import ui.profile.model.ProfileEvent
import app.profile.UserProfileViewModel
import app.state.StateAdapters
import nl.syrirel.app.user.alert.FullscreenEmailAlertActivity

/** Argumentless lambdas over a captured [target]; [kind] selects the one this instance runs. */
class StateLambdas(val target: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                val invoice = target as State<*>
                // A UiState without data gives a null model, so the result is null rather than a
                // title.
                val uiModel = (invoice.value as UiState<*>).dataOrNull() as InvoiceDetailUiModel?
                uiModel?.title
            }
            1 -> {
                val viewModel = target as UserProfileViewModel
                val type = viewModel.account.type
                // A null account type maps to -1, which matches neither 1 nor 2. Otherwise the
                // type's ordinal indexes Mappings.accountTypes.
                val mapped = if (type == null) {
                    -1
                } else {
                    UserProfileViewModel.Mappings.accountTypes[type.ordinal]
                }
                // A Refresh event is sent only for mapped values 1 and 2, and it is sent before
                // the profile load is launched.
                if (mapped == 1 || mapped == 2) {
                    viewModel.events.send(ProfileEvent.Refresh)
                }
                ViewModelLaunchers.launchCatching(
                    viewModel,
                    viewModel.dispatcher,
                    viewModel::handleErrorResponse,
                    LoadUserProfileTask(viewModel, null)
                )
                StateAdapters.readOnly(viewModel.state)
            }
            else -> {
                val activity = target as FullscreenEmailAlertActivity
                // Null when the intent has no extras or no string under this key.
                activity.intent.extras?.getString("KeyUrl")
            }
        }
    }
}
