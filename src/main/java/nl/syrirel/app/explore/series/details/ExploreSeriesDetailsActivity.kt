/*
 * Shows one series in detail. The series from the launching intent builds the view model's
 * arguments. The activity wires two Epoxy lists and its buttons to that view model, then reacts to
 * its flows. Workout rows report taps, likes, retries and a dispatch request through small handler
 * classes. These call the view model or send on its eventSource, which the injected
 * WorkoutNavigator observes. The view model also calls back into this activity through
 * SeriesDetailsEvent. initialize runs from onStart, after onCreate has registered every observer.
 */
package nl.syrirel.app.explore.series.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.setOnDebouncedClick
import app.dispatch.DispatchAction
import app.explore3.ExploreSeriesDetailsArgs
import app.explore3.ExploreListItem
import explore.series.details.ExploreSeriesDetailsViewModel
import explore.series.details.SeriesDetailsEvent
import explore.series.details.VideoClickAction
import explore.series.details.WorkoutClickAction
import explore.series.details.WorkoutLikeCoroutine
import app.ui5.showSnackbar
import app.logging.Logger
import app.recyclerview.ExcludedIndexDividerDecoration
import app.ui.util.asyncOn
import app.ui.util.collectWhen
import app.ui.util.hide
import app.ui.util.show
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import explore.series.ui.ExploreSeriesDetailsActivityArgs
import explore.series.ui.SeriesDetailsBinder
import explore.series.ui.SeriesStateObserver
import explore.series.ui.WorkoutNavigator
import nl.syrirel.R
import nl.syrirel.databinding.ActivityExploreSeriesDetailsBinding
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import workout.exercise.ExerciseStateHandler

class ExploreSeriesDetailsActivity :
    AppCompatActivity(R.layout.activity_explore_series_details),
    SeriesDetailsEvent {

    /**
     * Read from the launching intent's extras; createIntent puts the series under the matching
     * seriesExtra key.
     */
    private val navArgs by navArgs<ExploreSeriesDetailsActivityArgs>()
    /**
     * Koin builds the navigator with this activity as its parameter. It is the observer of the
     * view model's eventSourceFlow.
     */
    private val eventHandler: WorkoutNavigator by inject { parametersOf(this) }
    /**
     * The view model's arguments wrap the series extra, so the intent must carry it by the time
     * the view model is first read in onCreate.
     */
    private val viewModel: ExploreSeriesDetailsViewModel by viewModel { parametersOf(ExploreSeriesDetailsArgs(navArgs.seriesExtra)) }

    private val ui by viewBinding(ActivityExploreSeriesDetailsBinding::class.java)
    val binding get() = ui
    /**
     * Both controllers are Lazy values read through .value; the first read happens while onCreate
     * wires the lists.
     */
    val tagsController = lazy { ExploreSeriesDetailsTagsController() }
    /**
     * Each handler wraps the same view model. The controller gets row taps, like toggles, a retry
     * that re-runs initialize, and a request that sends a dispatch action.
     */
    val workoutController = lazy {
        ExploreSeriesDetailsWorkoutController(
            WorkoutClickHandler(viewModel),
            WorkoutLikeHandler(viewModel),
            InitializeAction(viewModel),
            ScrollToTopAction(viewModel),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ui) {
            relatedList.setController(workoutController.value)
            // A vertical, non-reversed layout manager that keeps sticky header models pinned while
            // the workout list scrolls.
            val dividerManager = StickyHeaderLinearLayoutManager(
                this@ExploreSeriesDetailsActivity,
                LinearLayoutManager.VERTICAL,
                false,
            )
            relatedList.layoutManager = dividerManager
            val divider = ContextCompat.getDrawable(this@ExploreSeriesDetailsActivity, R.drawable.shape_tile_divider)
            // Draws the tile divider with medium spacing between workout rows, skipping the
            // adapter positions in decorationIds. ExerciseStateHandler wraps the same controller
            // the list displays.
            val dimeDecor = ExcludedIndexDividerDecoration(
                divider,
                decorationIds,
                ExerciseStateHandler(workoutController.value),
                resources.getDimensionPixelSize(R.dimen.spacing_medium),
            )
            relatedList.addItemDecoration(dimeDecor)

            episodesList.setController(tagsController.value)
            // Close and back lead to the same view model handler; debounced clicks drop rapid
            // repeat taps.
            closeButton.setOnDebouncedClick(viewModel::onCloseButtonClicked)
            backButton.setOnDebouncedClick(viewModel::onCloseButtonClicked)
            shareButton.setOnDebouncedClick(viewModel::onInfoButtonClicked)
            loadButton.setOnDebouncedClick(viewModel::saveOrSkip)
        }
        // Navigation events go to the navigator and UI events to this activity. View state and
        // headline go to helper renderers that get this activity, and workout lists go straight
        // into the Epoxy controller.
        viewModel.eventSourceFlow.observe(this, eventHandler)
        viewModel.viewStateFlow.collectWhen(this, block = SeriesStateObserver(this))
        viewModel.events.observe(this, this)
        // Each emitted value replaces the workout controller's data.
        viewModel.workoutsStateFlow.collectWhen(this) { workoutController.value.setData(it) }
        viewModel.headlineStateFlow.collectWhen(this, block = SeriesDetailsBinder(this))
    }

    /**
     * Runs on every start, including returns from other screens, so initialize is requested each
     * time the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.initialize()
    }

    override fun showLoading() {
        ui.contentLayout.show()
    }

    override fun hideLoading() {
        ui.loadButton.loading = false
    }

    override fun showError() {
        // The load button's spinner is stopped before the error snackbar appears.
        ui.loadButton.loading = false
        showSnackbar(R.string.explore_series_detail_error, true)
    }

    override fun refresh() {
        ui.contentLayout.hide()
    }

    companion object ExploreSeriesDetailsIntents {
        // Adapter positions that get no divider.
        private val decorationIds = setOf(0)

        /**
         * The series goes under the seriesExtra key that navArgs reads back. putExtra only accepts
         * it as a Parcelable or Serializable model.
         */
        fun createIntent(context: Activity, series: ExploreSeriesUIModel): Intent {
            return Intent(context, ExploreSeriesDetailsActivity::class.java)
                .putExtra("seriesExtra", series)
        }
    }

    /** Opens a tapped workout or video lesson of the current series. */
    class WorkoutClickHandler(
        private val viewModel: ExploreSeriesDetailsViewModel,
    ) : (ExploreListItem.Item) -> Unit {
        /**
         * The when has no else branch, so a training of any other type is skipped silently.
         */
        override fun invoke(seriesItem: ExploreListItem.Item) {
            // A tap with no series argument is dropped, and training types other than Workout and
            // BraviVel send nothing.
            viewModel.navigationArgs.series?.let { series ->
                when (seriesItem.training) {
                    is Workout -> viewModel.eventSource.send(
                        WorkoutClickAction(
                            seriesItem,
                            series,
                        ),
                    )
                    is BraviVel -> viewModel.eventSource.send(
                        VideoClickAction(
                            seriesItem,
                            series,
                        ),
                    )
                }
            }
        }
    }

    /** Toggles the like of a training when the series has an id. */
    class WorkoutLikeHandler(
        private val viewModel: ExploreSeriesDetailsViewModel,
    ) : (ExploreListItem.Item) -> Unit {
        /**
         * A like needs both a series and its id. The series id goes to WorkoutLikeCoroutine as
         * exerciseId. The coroutine runs in viewModelScope, with Logger::e handed to asyncOn for
         * failures.
         */
        override fun invoke(item: ExploreListItem.Item) {
            viewModel.navigationArgs.series?.let {
                it.id?.let { exerciseId ->
                    asyncOn(
                        viewModel.viewModelScope,
                        Logger::e,
                    ) { WorkoutLikeCoroutine(item.training, viewModel, exerciseId).invoke() }
                }
            }
        }
    }

    class InitializeAction(
        private val viewModel: ExploreSeriesDetailsViewModel,
    ) : () -> Unit {
        /**
         * Lets the workout list retry through the same initialize call that onStart makes.
         */
        override fun invoke() {
            viewModel.initialize()
        }
    }

    class ScrollToTopAction(
        private val viewModel: ExploreSeriesDetailsViewModel,
    ) : () -> Unit {
        override fun invoke() {
            // Sent through eventSource, which eventHandler observes from onCreate: the series
            // details close, back to the series to discover.
            viewModel.eventSource.send(DispatchAction(2))
        }
    }
}
