package nl.syrirel.app.explore.video.filter

import app.analytics.AnalyticsScreen
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.bindings.setOnDebouncedClick
import app.explore.filter.FilterClearToggle
import app.explore.filter.LessonListViewModel
import flows.collectWhen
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

    private val viewModel: LessonListViewModel by viewModel()

    /**
     * The presenter is created with this activity passed in as a parameter.
     */
    private val filterPresenter: FilterPresenter by inject { parametersOf(this) }

    private val analytics: AnalyticsTracker by inject()

    override fun enableClearFilter() {
        ui.clearButton.isEnabled = true
    }

    override fun disableClearFilter() {
        ui.clearButton.isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_training)

        ui.closeButton.setOnDebouncedClick {
            finish()
        }
        ui.showResultsButton.setOnDebouncedClick {
            // Button actions post events to the view model and are not handled here. The presenter
            // observes those events.
            viewModel.events.postEvent(ViewEvent.ShowResults)
        }
        ui.clearButton.setOnDebouncedClick {
            viewModel.events.postEvent(ViewEvent.ClearFilters)
        }

        viewModel.selectedFilterFlow.collectWhen(this, ::bindFilterGroups)
        viewModel.lessonCountFlow.collectWhen(this, ::bindResultCount)

        viewModel.events.observe(this, filterPresenter)
        // This activity is both the lifecycle owner and the receiver of effects.
        viewModel.effects.observe(this, this)
    }

    private fun bindFilterGroups(filterGroups: List<*>) {}

    private fun bindResultCount(resultCount: Int?) {}

    override fun onResume() {
        super.onResume()
        // This is logged on every resume, not only on first creation.
        analytics.logAction(AnalyticsScreen.WorkoutsOnDemandFilter)
    }
}
