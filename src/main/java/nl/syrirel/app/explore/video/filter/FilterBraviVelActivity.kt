/*
 * Shows the lesson filters as toggleable groups and keeps a result-count button in step with the
 * current selection. The view model drives the screen: each emitted filter list rebuilds every
 * group, and each emitted count updates the apply button. Its events go to the presenter, and its
 * effects come back to this activity. The close, show-results and clear buttons are set up in
 * onCreate.
 */
package nl.syrirel.app.explore.video.filter

import app.analytics.AnalyticsScreen
import app.home.actions.OnFilterConfirmAction
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.bindings.setOnDebouncedClick
import app.explore.filter.FilterClearToggle
import app.explore.filter.LessonListViewModel
import app.filter2.Filter
import app.filter3.FilterGroupView
import app.filter4.FilterGroupUiModel
import app.filter4.FilterItemUiModel
import app.ui.util.collectWhen
import explore.filter.FilterLabelResolver
import nl.syrirel.R
import nl.syrirel.databinding.ActivityFilterTrainingBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import presenter.FilterPresenter
import app.tracking.AnalyticsTracker
import by.kirich1409.viewbindingdelegate.viewBinding

class FilterBraviVelActivity : AppCompatActivity(), FilterClearToggle {

    private val ui by viewBinding(ActivityFilterTrainingBinding::class.java)
    val binding get() = ui

    val viewModel: LessonListViewModel by viewModel()

    /**
     * The presenter is resolved with this activity as its parameter.
     */
    private val filterPresenter: FilterPresenter by inject { parametersOf(this) }

    val analytics: Lazy<AnalyticsTracker> = inject()

    override fun enableClearFilter() {
        ui.clearButton.isEnabled = true
    }

    override fun disableClearFilter() {
        ui.clearButton.isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ui binding reads its views from this inflated layout, so the layout must be set
        // before any ui access below.
        setContentView(R.layout.activity_filter_training)

        ui.closeButton.setOnDebouncedClick {
            finish()
        }
        // The selection is saved and the confirmation logged; the view model's close event then reaches the presenter.
        ui.showResultsButton.setOnDebouncedClick(OnFilterConfirmAction(this))
        ui.clearButton.setOnDebouncedClick {
            viewModel.clear()
        }

        viewModel.selectedFilterFlow.collectWhen(this, block = ::bindFilterGroups)
        viewModel.lessonCountFlow.collectWhen(this, block = ::bindResultCount)

        // Presenter events and activity effects are observed with this activity's lifecycle.
        viewModel.events.observe(this, filterPresenter)
        viewModel.effects.observe(this, this)
    }

    /**
     * One group per filter type, headed by the type's label; a filter shows as active while it is
     * selected, and a tap toggles it.
     */
    private fun bindFilterGroups(filterGroups: List<Filter>) {
        val labels = FilterLabelResolver(this)
        // Each emission rebuilds all groups, so old group views are removed first; otherwise
        // groups would stack up.
        ui.filterGroupsView.removeAllViews()
        // Filters of the same concrete class share a group, and groups keep the order in which
        // their classes first appear. For example, [A1, B1, A2] becomes A:[A1, A2] then B:[B1].
        // Each group's label comes from its first filter.
        filterGroups.groupBy { it.javaClass }.values.forEach { filters ->
            val group = FilterGroupUiModel(
                labels.getGroupLabel(filters.first()),
                filters.map { FilterItemUiModel(labels.getLabel(it), it, it in viewModel.selectedLessons) },
            )
            ui.filterGroupsView.addView(FilterGroupView(this).apply { bindFilterGroup(group, viewModel::onFilterClicked) })
        }
    }

    /** The count of videos the selection leaves shows on the apply button; none disables it. */
    private fun bindResultCount(resultCount: Int?) {
        // A null count leaves the button's text and enabled state as they were.
        if (resultCount == null) return
        ui.applyButton.text = getString(R.string.video_file_filter_apply, resultCount.toString())
        ui.applyButton.isEnabled = resultCount != 0
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, including returns from other screens. The tracker is
        // resolved on first use.
        analytics.value.logAction(AnalyticsScreen.WorkoutsOnDemandFilter)
    }
}
