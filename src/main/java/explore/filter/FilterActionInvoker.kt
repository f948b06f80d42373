/*
 * Acts as a no-argument function whose behavior is picked by kind, with binding and button cast to
 * each branch's expected types only when it is invoked. Kind 0 resets the activity's filter
 * selection. Any other kind passes the two values to a separate call and returns that call's
 * result.
 */
package explore.filter

import android.widget.Button
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import nl.syrirel.app.explore.maincategories.filter.FilterMainCategoryTrainingsActivity

class FilterActionInvoker(
    val kind: Int,
    val binding: Any?,
    val button: Any?,
) : () -> Any {
    override fun invoke(): Any {
        val functionKind = kind
        val first: Any? = binding
        val second: Any? = button
        when (functionKind) {
            0 -> {
                val activity = first as FilterMainCategoryTrainingsActivity
                val clearButton = second as Button
                val viewModel = activity.viewModel
                // Cleared first because the merge below reads selectedFilters, so the rebuilt
                // groups show nothing selected.
                viewModel.selectedFilters = emptyList()
                viewModel.filterGroups.value = viewModel.filterGroupMerger.merge(
                    initialList = viewModel.filterGroupList,
                    selectedFilters = viewModel.selectedFilters,
                )
                viewModel.calculateFilterResult()
                // Disabled after the reset, since no filter is selected any more.
                clearButton.isEnabled = false
                activity.tracker.logEventWithParams(
                    AnalyticsEvent.FilterActivity,
                    AnalyticsParam.FilterType to "Clear"
                )
                return Unit
            }
            else -> {
                val serialName: String = first as String
                val serializer = second as q8.m0_2
                return o8.i.c(serialName, o8.k.d_2.a, arrayOf<o8.e_2>(), Ab.n_2(serializer, 2))
            }
        }
    }
}
