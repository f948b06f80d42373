/*
 * Runs one exercise screen of a workout session. The intent extras become args for
 * WorkoutViewModel2, while a separate session view model drives the bound layout, the exercise
 * view and the next button. Events leave through observers: dispatch events go to
 * WorkoutExerciseNavigator, which opens dialogs or finishes the screen, and session events go to
 * the completion navigator. The activity itself observes UI events and, as an
 * ExerciseListListener, fills the three phase progress bars. Dialog results come back under
 * fragment result keys and are routed to restore, dismiss or swap handlers.
 */
package nl.syrirel.app.workout.exercise

import app.dialog3.CustomAlertDialog
import app.dialog3.DialogManager
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.bindings.setOnDebouncedClick as onDebouncedClick
import app.swap.WorkoutProgressUIModel
import workout.exercise.WorkoutCompletedNavigator
import nl.syrirel.R
import nl.syrirel.databinding.ActivityWorkoutExerciseBinding
import app.swap.WorkoutExerciseUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics.AnalyticsScreen
import app.workout.session.ExerciseListListener
import app.workout.session.WorkoutViewModel as ExerciseViewModel
import app.workout.session.WorkoutViewModel2
import app.ui5.setupToolbar
import app.tracking.AnalyticsTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.util.ViewUtils
import android.widget.ProgressBar
import app.exercise.Exercise
import app.exercise.ExerciseGroupType as ExerciseGroup
import app.exercise.WorkoutExercises
import app.livedata.UiState
import app.swap.WorkoutExerciseArgs
import app.workout.session.WorkoutExerciseNavigator as SessionNavigator
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import workout.exercise.ExerciseDismissListener
import workout.exercise.ExerciseRestoreListener
import workout.exercise.ExerciseView

class WorkoutExerciseActivity : AppCompatActivity(), ExerciseListListener {
    /**
     * Built with this activity, so its dialogs use this screen's fragment manager; it observes
     * dispatchEvents.
     */
    private val navigator: WorkoutExerciseNavigator by inject { parametersOf(this) }
    /**
     * Observes the session view model's events and is built with this activity as its parameter.
     */
    private val exerciseListener: WorkoutCompletedNavigator by inject { parametersOf(this) }
    private val analytics: AnalyticsTracker by inject()

    private val ui: ActivityWorkoutExerciseBinding by viewBinding(ActivityWorkoutExerciseBinding::class.java)
    /**
     * Read once on first use from the extras the workout overview puts; each may be missing, and
     * the session navigator exists only with the exercise list.
     */
    @Suppress("DEPRECATION")
    val args by lazy {
        val workoutExercises = intent.getSerializableExtra("workoutExercisesExtra") as? WorkoutExercises
        WorkoutExerciseArgs(workoutExercises, intent.getSerializableExtra("exerciseExtra") as? Exercise,
            workoutExercises?.let(::SessionNavigator), intent.getSerializableExtra("seriesExtra") as? ExploreSeriesUIModel)
    }
    /**
     * Session view model bound to the layout and the exercise view; content is only a shorter name
     * for it.
     */
    val exerciseViewModel: ExerciseViewModel by viewModel()
    private val content get() = exerciseViewModel
    /**
     * Creating this reads args, so the intent extras are parsed when onCreate first touches
     * viewModel.
     */
    val viewModel: WorkoutViewModel2 by viewModel { parametersOf(args) }
    private val exerciseView by lazy { ExerciseView(this) }
    private val dialogManager: DialogManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The viewBinding delegate binds to the content view set here, so ui must not be read
        // before this line.
        setContentView(R.layout.activity_workout_exercise)

        setupToolbar(ui.toolbar) { finish() }
        ui.exercise = content
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        ui.lifecycleOwner = this
        ui.contentContainer.addView(exerciseView)
        // Help and find clicks go to WorkoutViewModel2, while the end of the duration timer goes
        // to the session model.
        exerciseView.onInstructionClicked = viewModel::onInstructionClicked
        exerciseView.onWhereToFindClicked = viewModel::onWhereToFindClicked
        exerciseView.onDurationTimerCompleted = content::onDurationTimerCompleted
        ui.previousButton.onDebouncedClick { viewModel.onNextOrFinish() }
        ui.nextButton.onDebouncedClick(content::startExercise)

        // Registering with this as lifecycle owner delivers results only while the activity is at
        // least started and removes the listener when it is destroyed.
        supportFragmentManager.setFragmentResultListener("DO_LATER_CLICKED_REQUEST_KEY", this, ExerciseRestoreListener(this))
        supportFragmentManager.setFragmentResultListener("WONT_DO_CLICKED_REQUEST_KEY", this, ExerciseDismissListener(this))
        // Finishing on the last exercise leaves it undone, after which the workout completes.
        supportFragmentManager.setFragmentResultListener("FINISH_CLICKED_REQUEST_KEY", this, ExerciseDismissListener(this))
        // Swap ignores the result bundle and only notifies the session model.
        supportFragmentManager.setFragmentResultListener("SWAP_CLICKED_REQUEST_KEY", this) { _, _ -> content.onSwapClicked() }

        // Each new WorkoutExerciseUIModel redraws the title, the counter text and the exercise
        // view.
        viewModel.deferredValue.value.observe(this, ::bindWorkoutExercise)
        viewModel.uiEvents.observe(this, this)
        viewModel.dispatchEvents.observe(this, navigator)
        content.events.observe(this, exerciseListener)
        // A failed completion offers to try again; the session stays where it was.
        content.state.observe(this) { state ->
            if (state is UiState.ErrorState) showConfirmDialog(R.string.common_try_again) { content.goToNextExercise() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another activity or from the background logs
        // again.
        analytics.logAction(AnalyticsScreen.WorkoutsCategoryDetails)
    }

    private fun bindWorkoutExercise(state: WorkoutExerciseUIModel) {
        ui.titleText.text = state.exerciseTitle
        // counterText shows the next exercise's name, not a count.
        ui.counterText.text = state.nextExerciseName
        exerciseView.exercise = state.exercise
    }

    /**
     * Each model updates only the bar of its group, and a group missing from the list keeps its
     * last values. Max is set before progress because ProgressBar clamps progress to max: with max
     * 3, setting progress 5 first would leave it at 3 even after max becomes 10.
     */
    override fun onExerciseProgressChanged(models: List<WorkoutProgressUIModel>) {
        models.forEach { model ->
            when (model.exerciseGroup) {
                ExerciseGroup.WARM_UP -> ui.progressWarmup.run {
                    max = model.maxProgress
                    progress = model.currentProgress
                    ViewUtils.refresh(this)
                }

                ExerciseGroup.MAIN -> ui.progressMain.run {
                    max = model.maxProgress
                    progress = model.currentProgress
                    ViewUtils.refresh(this)
                }

                ExerciseGroup.COOL_DOWN -> ui.progressCoolDown.run {
                    max = model.maxProgress
                    progress = model.currentProgress
                    ViewUtils.refresh(this)
                }
            }
        }
    }

    /**
     * No title or message is passed, so the text from confirmText is the only text given to the
     * dialog.
     */
    private fun showConfirmDialog(
        @StringRes confirmText: Int,
        block: () -> Unit,
    ) {
        // With no current activity, no dialog is shown and block never runs; cancelling does
        // nothing.
        dialogManager.showDialog(null, null, getString(confirmText), block)
    }

    companion object
}

// The three phase bars of this layout, in group order.
private val ActivityWorkoutExerciseBinding.progressWarmup: ProgressBar get() = timerProgress
private val ActivityWorkoutExerciseBinding.progressMain: ProgressBar get() = heartRateProgress
private val ActivityWorkoutExerciseBinding.progressCoolDown: ProgressBar get() = caloriesProgress
