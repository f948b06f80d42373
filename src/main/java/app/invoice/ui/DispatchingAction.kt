/*
 * Serves as one callback type for four unrelated actions, each picked by callbackIndex and cast
 * from the untyped receiver.
 */
package app.invoice.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.alert.AlertState
import nl.syrirel.app.explore.series.ExploreSeriesFragment
import nl.syrirel.app.explore.series.filter.FilterTagController
import nl.syrirel.app.main.MainActivity

// Shared callback; callbackIndex selects which action runs on the receiver
class DispatchingAction(
    val receiver: Any?,
    val callbackIndex: Int,
) : Function0<Any?> {
    /**
     * A receiver of the wrong type for its index throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (callbackIndex) {
            // Pops the back stack but returns Unit, not popBackStack's Boolean result.
            0 -> {
                (receiver as NavHostController).popBackStack()
                Unit
            }
            1 -> (receiver as MutableState<*>).value as Boolean
            // Any index other than 0, 1 or 2 builds a filter tag controller.
            2 -> (receiver as MainActivity).bannerState.alertState.value
            else -> FilterTagController(
                (receiver as ExploreSeriesFragment).viewModel::onFilterClicked,
            )
        }
    }
}
