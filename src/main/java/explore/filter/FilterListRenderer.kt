/*
 * Rebuilds the activity's filter container from scratch, adding one bound group view per filter
 * group in list order.
 */
package explore.filter

import app.filter3.FilterGroupView
import app.filter4.FilterGroupUiModel
import app.user.push.PushPermissionResultsHandler
import app.ui.util.ViewUtils
import nl.syrirel.app.explore.maincategories.filter.FilterMainCategoryTrainingsActivity

class FilterListRenderer(private val binding: FilterMainCategoryTrainingsActivity) {
    public suspend operator fun invoke(filterGroups: List<FilterGroupUiModel>) {
        // Cleared first so that repeated calls replace the groups instead of appending to them; an
        // empty list leaves the container empty.
        binding.binding.filterContainer.removeAllViews()

        filterGroups.forEachIndexed { index, it ->
            FilterGroupView(binding).also { filterGroupView ->
                filterGroupView.bindFilterGroup(it, PushPermissionResultsHandler(binding.viewModel))
                binding.binding.filterContainer.addView(filterGroupView)
                // The last group shows no divider below it.
                if (filterGroups.lastIndex == index) {
                    ViewUtils.hide(filterGroupView.binding.divider)
                }
            }
        }
    }
}
