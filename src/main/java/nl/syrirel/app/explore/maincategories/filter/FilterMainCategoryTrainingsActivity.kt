/*
 * Shows the filter screen for the trainings of one main category. Button taps go to the view
 * model, debounced. The view model's filter groups and result count flow back to rebuild the
 * filter list and the results button text. Close events go to an injected closer, and navigation
 * events come back to this activity as its FilterNavigator.
 */
package nl.syrirel.app.explore.maincategories.filter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import app.bindings.setOnDebouncedClick
import explore.filter.ActivityCloser
import app.tracking.AnalyticsTracker
import nl.syrirel.R
import nl.syrirel.databinding.ActivityFilterTrainingBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics.AnalyticsScreen
import app.filter2.Filter
import app.filter3.FilterGroupView
import app.filter4.FilterGroupUiModel
import app.filter4.FilterItemUiModel
import explore.filter.FilterLabelResolver
import app.filter5.FilterMainCategoryViewModel
import app.filter5.FilterNavigator
import presentation.filter.FilterMainCategoryTrainingsArgs

class FilterMainCategoryTrainingsActivity : AppCompatActivity(), FilterNavigator {

    private val ui by viewBinding(ActivityFilterTrainingBinding::class.java)
    /**
     * The view model receives the category id of the intent, which is null when the activity was started
     * without one.
     */
    private val viewModel: FilterMainCategoryViewModel by viewModel { parametersOf(FilterMainCategoryTrainingsArgs(intent.getStringExtra("mainCategoryIdExtra"))) }
    private val tracker: AnalyticsTracker by inject()

    /**
     * The closer is created with this activity as its parameter, and it observes the view model's
     * close events below.
     */
    private val filterListener: ActivityCloser by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the first read of ui below, because the binding delegate binds
        // the views already in the content view.
        setContentView(R.layout.activity_filter_training)

        ui.closeButton.setOnDebouncedClick(viewModel::onCloseClicked)

        ui.showResultsButton.setOnDebouncedClick { viewModel.onShowResultsClicked() }

        val clearAllButton = ui.clearAllButton
        clearAllButton.setOnDebouncedClick { viewModel.onClearAllClicked() }

        viewModel.filterGroupsFlow.observe(this, ::bindFilterGroups)
        viewModel.resultCountFlow.observe(this, ::bindResultCount)

        viewModel.closeEvents.observe(this, filterListener)
        viewModel.navigationEvents.observe(this, this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs the action again.
        tracker.logAction(AnalyticsScreen.WorkoutsCategoryFilter)
    }

    /**
     * One group per filter type, headed by the type's label; a filter shows as active while it is
     * in the view model's selection, and a tap toggles it there.
     */
    private fun bindFilterGroups(filterGroups: List<Filter>) {
        val labels = FilterLabelResolver(this)
        // Each emission replaces the previous groups instead of appending to them.
        ui.filterGroupsView.removeAllViews()
        // Filters are grouped by runtime class, and groups keep first-appearance order. For
        // example, [A1, B1, A2] gives the groups [A1, A2] and [B1].
        filterGroups.groupBy { it.javaClass }.values.forEach { filters ->
            val group = FilterGroupUiModel(
                labels.getGroupLabel(filters.first()),
                filters.map { FilterItemUiModel(labels.getLabel(it), it, it in viewModel.selectedFilters) },
            )
            ui.filterGroupsView.addView(FilterGroupView(this).apply { bindFilterGroup(group, viewModel::onFilterClicked) })
        }
    }

    private fun bindResultCount(resultCount: Int?) {
        // A null count shows the plain label. For 3, the plural form for 3 is chosen, with 3
        // filled in.
        ui.showResultsButton.text = if (resultCount == null) {
            getString(R.string.filter_show_results)
        } else {
            resources.getQuantityString(R.plurals.filter_show_results_count, resultCount, resultCount)
        }
    }

    override fun navigateToFilters() {
        // The navigation callbacks only switch whether the results or clear-all button is enabled.
        ui.showResultsButton.isEnabled = false
    }

    override fun navigateToResults() {
        ui.showResultsButton.isEnabled = true
    }

    override fun navigateToSearch() {
        ui.clearAllButton.isEnabled = false
    }

    override fun navigateBack() {
        ui.clearAllButton.isEnabled = true
    }
}
