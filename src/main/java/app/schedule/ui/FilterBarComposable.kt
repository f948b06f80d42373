/*
 * Holds the filter bar's callbacks and settings so they can be passed around as a single
 * composable lambda.
 */
package app.schedule.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FilterBarComposable(
    private val onClearFilters: () -> Unit,
    private val onClearSearch: () -> Unit,
    private val onHomeWorkout: () -> Unit,
    private val searchQuery: String,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    /**
     * Invoking it calls FilterBarBody with the stored values in constructor order.
     */
    @Composable
    override fun invoke() = FilterBarBody(
        onClearFilters,
        onClearSearch,
        onHomeWorkout,
        searchQuery,
        enabled,
        visible,
        modifier
    )
}
