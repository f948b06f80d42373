/*
 * Routes a suspend callback by kind to the feedback form view model, the favorites or Me
 * fragment's controller, or a Logger. Kinds 0 and 2 take a Throwable and log it, kind 1 takes a
 * UiState, and any other kind takes a list of items.
 */
package app.explore.feedback

import app.ui5.ModelBuildListener
import app.invoice.state.InvoiceLoadState
import app.livedata.UiState
import app.ui.button.CallbackDispatcher
import app.logging.Logger
import nl.syrirel.app.explore.favorites.ExploreFavoritesController
import nl.syrirel.app.explore.favorites.ExploreFavoritesFragment
import nl.syrirel.app.explore.me.ExploreMeFragment

class ExploreStateCallback(private val receiver: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Form loading failed.
                val e = arg as Throwable
                val vm = receiver as FeedbackFormViewModel
                Logger.shared.logError(e)
                vm.events.postValue(InvoiceLoadState.Loading)
            }
            1 -> {
                val state = arg as UiState
                val fragment = receiver as ExploreFavoritesFragment
                (fragment.controller.value as ExploreFavoritesController).setState(state)
            }

            2 -> {
                val e = arg as Throwable
                (receiver as Logger).logError(e)
            }

            else -> {
                val it = arg as List<*>
                val fragment = receiver as ExploreMeFragment
                fragment.controller.value.setItems(it)
                val view = fragment.controller.value
                // Once the items are set, a ModelBuildListener tying the same controller to a
                // CallbackDispatcher of kind 2 on the fragment is added, one per invocation.
                view.addModelBuildListener(
                    ModelBuildListener(
                        view,
                        CallbackDispatcher(fragment, 2)
                    )
                )
            }
        }
    }
}
