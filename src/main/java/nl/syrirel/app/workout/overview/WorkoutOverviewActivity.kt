/*
 * Lists a workout's exercises in an Epoxy list with sticky headers and offers a button to start
 * it. Koin builds the view model from values that WorkoutOverviewIntentReader reads off this
 * activity. onCreate wires the views and then subscribes to four view model streams. Exercise
 * models go to the list controller, and view events come back to this activity as
 * WorkoutOverviewView. Navigation events go to the injected navigator, and errorState drives the
 * loading spinner. The toolbar, the back button and the system back press all go through
 * onBackButtonPressed.
 */
package nl.syrirel.app.workout.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import app.bindings.setOnDebouncedClick
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import dialog.AppDialog
import app.ui.util.collectWhen
import app.ui.util.hide
import app.ui.util.show
import kotlinx.coroutines.flow.asSharedFlow
import app.workout.overview.WorkoutEventHandler as WorkoutOverviewViewEvents
import nl.syrirel.R
import nl.syrirel.databinding.ActivityWorkoutOverviewBinding
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import app.livedata.UiState as LegacyUIState
import app.workout.model.WorkoutExercisesUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics.AnalyticsScreen
import app.ui5.setupToolbar
import app.tracking.AnalyticsTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import app.workout.overview.WorkoutOverviewView
import app.workout.overview.WorkoutOverviewViewModel
import app.workout.overview2.WorkoutOverviewIntentReader

class WorkoutOverviewActivity : AppCompatActivity(), WorkoutOverviewView {

        /**
         * Lazy, so the controller is created on first use, at the latest in initList.
         */
        private val workoutAdapter by lazy { WorkoutOverviewController(this) }
        /**
         * Koin is given this activity as a parameter when resolving the navigator, which handles
         * the view model's events.
         */
        private val navigator: WorkoutOverviewViewEvents by inject { parametersOf(this) }
        private val analytics: AnalyticsTracker by inject()

        private val viewModel: WorkoutOverviewViewModel by viewModel(parameters = WorkoutOverviewIntentReader(this))

        private val ui: ActivityWorkoutOverviewBinding by viewBinding(ActivityWorkoutOverviewBinding::class.java)

        companion object {
                // The extra keys are plain strings, so any code reading these extras has to use
                // the same literals. The workout is wrapped in WorkoutSerial, and series may be
                // null.
                fun createIntent(context: Context, workout: Workout, series: ExploreSeriesUIModel?): Intent =
                        Intent(context, WorkoutOverviewActivity::class.java)
                                .putExtra("workoutExtra", WorkoutSerial(workout))
                                .putExtra("seriesExtra", series)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)

                // This has to run before any init step. The binding delegate reads its views from
                // the content view set here.
                setContentView(R.layout.activity_workout_overview)
                initToolbar()
                initButton()
                initBackButton()
                initList()
                initViewModel()
                setButtonText()
        }

        override fun onResume() {
                super.onResume()
                // This runs on every resume, so the workout is loaded again each time the screen
                // returns to the foreground.
                viewModel.loadWorkout()
                analytics.logAction(AnalyticsScreen.WorkoutsCategoryDetails)
        }

        override fun showFinishLoading() {
                ui.loadingProgress.show()
                // isInvisible keeps the list's space in the layout while the spinner shows, rather
                // than removing the list as GONE would.
                ui.recyclerView.isInvisible = true
        }

        override fun hideFinishLoading() {
                ui.loadingProgress.hide()
                ui.recyclerView.show()
        }

        /**
         * Despite its name, this shows the leave confirmation dialog. AppDialog gets the title,
         * description, leave and resume labels, then two actions: finishing the activity and
         * calling onStartWorkoutClicked. Both buttons use the same colour state list.
         */
        override fun showContent() {
                val title = getString(R.string.workout_leaving_confirmation_title)
                val toTraining = getString(R.string.workout_resume)
                val leave = getString(R.string.feedback_leaving_confirmation_leave)
                val description = getString(R.string.workout_leaving_confirmation_description)

                val leaveColor = ContextCompat.getColorStateList(this, R.color.default_button_text_color)
                val trainingColor = ContextCompat.getColorStateList(this, R.color.default_button_text_color)

                AppDialog(
                        this,
                        title,
                        description,
                        leave,
                        toTraining,
                        { finish() },
                        { viewModel.onStartWorkoutClicked() },
                        leaveColor,
                        trainingColor
                ).show()
        }

        private fun setButtonText() {
                ui.buttonBinding.button.apply {
                        text = getString(R.string.start_workout_button_title)
                        // The shown code only ever enables the button, so a start click is always
                        // available.
                        isEnabled = true
                }
        }

        private fun initBackButton() {
                ui.backButton.setOnDebouncedClick(::onBackButtonPressed)
        }

        private fun initToolbar() {
                setupToolbar(ui.toolbar) { onBackButtonPressed() }
        }

        private fun initButton() {
                ui.buttonBinding.button.setOnDebouncedClick(viewModel::onStartWorkoutClicked)
        }

        /**
         * The with block returns the result of the last assignment, so initList returns Unit.
         */
        private fun initList() = with(ui.recyclerView) {
                setController(workoutAdapter)
                layoutManager = StickyHeaderLinearLayoutManager(this@WorkoutOverviewActivity)
        }

        private fun initViewModel() = with(viewModel) {
                // Each WorkoutExercisesUIModel from lazyScheduler replaces the list data through
                // bindWorkoutExercises.
                lazyScheduler.collectWhen(this@WorkoutOverviewActivity, block = ::bindWorkoutExercises)
                viewEvents.observe(this@WorkoutOverviewActivity, this@WorkoutOverviewActivity)
                // Events go to the navigator and view events come back to this activity. send {
                // it.close() } is therefore handled by the navigator, and showContent by this
                // class.
                events.observe(this@WorkoutOverviewActivity, navigator)
                // asSharedFlow gives a read-only view of errorState. Its states only toggle the
                // spinner.
                errorState.asSharedFlow().collectWhen(this@WorkoutOverviewActivity, block = ::bindState)

                // The lifecycle-owner overload keeps this callback active while the activity is at
                // least started. Until then, system back is sent through onBackButtonPressed
                // instead of simply finishing.
                onBackPressedDispatcher.addCallback(this@WorkoutOverviewActivity) {
                        onBackButtonPressed()
                }

                // Without this line, with would return the OnBackPressedCallback from addCallback,
                // and initViewModel would no longer return Unit.
                Unit
        }

        private fun bindWorkoutExercises(model: WorkoutExercisesUIModel) {
                workoutAdapter.setData(model)
        }

        private fun bindState(state: LegacyUIState) {
                // Every state other than LoadingState hides the spinner, error states included.
                if (state is LegacyUIState.LoadingState) showFinishLoading() else hideFinishLoading()
        }

        // A started workout asks for confirmation before leaving; otherwise the screen closes directly.
        fun onBackButtonPressed() {
                // hasCompletedExercise picks the route. When it is true, viewEvents calls
                // showContent on this activity, which opens the dialog. When it is false, events
                // calls close on the navigator.
                with(viewModel) {
                        if (hasCompletedExercise) {
                                viewEvents.send { it.showContent() }
                        } else {
                                events.send { it.close() }
                        }
                }
        }
}
