/*
 * Holds two callbacks. One turns on push once a permission result arrives with no denial. The
 * other toggles a filter in FilterMainCategoryViewModel, then posts an event and refreshes the
 * state.
 */
package app.user.push

import app.filter2.Filter
import app.filter5.FilterMainCategoryViewModel
import app.schedule.ui.EventLambda
import app.venue.specialist.ModuleLambda
import nl.syrirel.app.user.push.UserPushSettingsActivity
import permission2.PermissionStatus

/**
 * Callback handler for runtime notification permission results.
 */
class PushPermissionResultsHandler(
    private val activity: UserPushSettingsActivity
) : (Map<String, PermissionStatus>) -> Unit{
    override fun invoke(results: Map<String, PermissionStatus>) {
        // Only continues when every requested permission was granted
        val isAnyDenied = results.values.any { it !is PermissionStatus.Granted }
        if (!isAnyDenied){
            activity.viewModel.updatePushEnabled()
        }

    }

}

/**
 * Toggles a filter in the selected filters of [viewModel].
 */
class FilterClickHandler(
    private val viewModel: FilterMainCategoryViewModel
) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        // With {A} selected, clicking A gives {} and sends EventLambda(1); clicking B gives {A, B}
        // and sends ModuleLambda(3).
        val filters = if (viewModel.selectedFilters.contains(filter)) {
            viewModel.selectedFilters - filter
        } else {
            viewModel.selectedFilters + filter
        }
        viewModel.selectedFilters = filters
        if (filters.isEmpty()) {
            viewModel.events.send(EventLambda(1))
        } else {
            viewModel.events.send(ModuleLambda(3))
        }
        // Runs after the new selection is assigned and the event is sent, so the state is rebuilt
        // from the updated filters.
        viewModel.updateState()
    }
}
