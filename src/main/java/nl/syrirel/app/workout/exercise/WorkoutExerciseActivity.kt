package nl.syrirel.app.workout.exercise

import app.dialog3.CustomAlertDialog
import app.dialog3.DialogManager
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import clicks.onDebouncedClick
import app.swap.WorkoutProgressUIModel
import workout.exercise.WorkoutCompletedNavigator
import nl.syrirel.R
import nl.syrirel.databinding.ActivityWorkoutExerciseBinding
import nl.syrirel.presentation.training.workout.exercise.model.WorkoutExerciseUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import screens.TrackingScreen
import app.workout.session.ExerciseListListener
import session.ExerciseViewModel
import app.workout.session.WorkoutViewModel2
import toolbar.setupToolbar
import app.tracking.AnalyticsTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.util.ViewUtils

class WorkoutExerciseActivity : AppCompatActivity(), ExerciseListListener {
    private val navigator: WorkoutExerciseNavigator by inject { parametersOf(this) }
    private val exerciseListener: WorkoutCompletedNavigator by inject { parametersOf(this) }
    private val analytics: AnalyticsTracker by inject()

    private val ui: ActivityWorkoutExerciseBinding by viewBinding(ActivityWorkoutExerciseBinding::class.java)
    /**
     * Read once on first use, so both view models below get the same extras; this is null if the
     * intent carries none.
     */
    private val extras by lazy { intent.extras }
    private val content: ExerciseViewModel by viewModel { parametersOf(extras) }
    private val viewModel: WorkoutViewModel2 by viewModel { parametersOf(extras) }
    private val dialogManager: DialogManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_exercise)

        setupToolbar(ui.toolbar) { finish() }
        ui.exercise = content
        ui.lifecycleOwner = this
        ui.changeButton.onDebouncedClick { viewModel.onNextOrFinish() }
        ui.doneButton.onDebouncedClick(content::onDoneClicked)

        // These keys must match the ones the dialogs post on this same supportFragmentManager.
        // Results are delivered only while this activity is at least STARTED, and registering
        // again in onCreate after recreation replaces the old listener.
        supportFragmentManager.setFragmentResultListener("DO_LATER_CLICKED_REQUEST_KEY", this) { _, _ -> content.onDoLaterClicked() }
        supportFragmentManager.setFragmentResultListener("WONT_DO_CLICKED_REQUEST_KEY", this) { _, _ -> content.onWontDoClicked() }
        supportFragmentManager.setFragmentResultListener("FINISH_REQUEST_KEY", this) { _, _ -> viewModel.finishWorkout() }
        supportFragmentManager.setFragmentResultListener("SWAP_CLICKED_REQUEST_KEY", this) { _, _ -> content.onSwapClicked() }

        viewModel.state.observe(this, ::bindWorkoutExercise)
        // This activity is the listener here, so progress updates arrive in
        // onExerciseProgressChanged.
        viewModel.progressEvents.attach(this, this)
        viewModel.events.attach(this, navigator)
        content.dispatchEvents.attach(this, exerciseListener)
        // Each confirm state only opens a dialog. The view model is called only when the user
        // confirms, and cancelling does nothing.
        content.state.observe(this) { event ->
            when (event) {
                is ExerciseUIState.ConfirmSkip -> showConfirmDialog(R.string.buttonSkip) {
                    viewModel.canSkip(event)
                }

                is ExerciseUIState.ConfirmWonDo -> showConfirmDialog(R.string.modal_do_it) {
                    viewModel.canWontDo(event)
                }

                is ExerciseUIState.ConfirmStop -> showConfirmDialog(R.string.action_stop) {
                    viewModel.canStop(event)
                }

                is ExerciseUIState.ConfirmRemove -> showConfirmDialog(R.string.modal_remove_button) {
                    viewModel.canRemove(event)
                }

                is ExerciseUIState.ExerciseHelp -> viewModel.onExerciseHelpClicked()

                is ExerciseUIState.ExerciseSwap -> viewModel.onSwapClicked(event.workout)

                is ExerciseUIState.ExerciseFavourites -> viewModel.onAddedToFavourites(event)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.page(TrackingScreen.WorkoutsCategoryDetailsExercise)
    }

    private fun bindWorkoutExercise(state: WorkoutExerciseUIModel) {
        ui.root.updateExerciseTimes(
            endTime = state.endTime,
            startTime = state.startTime,
            muscleGroup = state.category,
            totalExercises = state.total
        )
        ui.exerciseGroupProgress.updateProgress(state.total, state.exerciseProgress)
    }

    /**
     * A group missing from models keeps its previous bar values. If a group appears twice, the
     * last model wins.
     */
    override fun onExerciseProgressChanged(models: List<WorkoutProgressUIModel>) {
        models.forEach { model ->
            when (model.exerciseGroup) {
                ExerciseGroup.Warmup -> ui.progressWarmup.run {
                    // max is set before progress because ProgressBar clamps progress to the
                    // current max. For example, going from max 5 to max 8 with progress 7 would
                    // otherwise leave progress at 5.
                    max = model.maxProgress
                    progress = model.currentProgress
                    ViewUtils.refresh(this)
                }

                ExerciseGroup.Main -> ui.progressMain.run {
                    max = model.maxProgress
                    progress = model.currentProgress
                    ViewUtils.refresh(this)
                }

                ExerciseGroup.CoolDown -> ui.progressCoolDown.run {
                    max = model.maxProgress
                    progress = model.currentProgress
                    ViewUtils.refresh(this)
                }
            }
        }
    }

    private fun showConfirmDialog(
        @StringRes confirmText: Int,
        block: () -> Unit,
    ) {
        // With no current activity, no dialog is shown and block never runs.
        dialogManager.currentActivity()?.let { activity ->
            activity.getString(R.string.modal_confirm)
            val negativeText = activity.getString(R.string.modal_back)
            dialogManager.presentDialog(
                CustomAlertDialog(
                    activity = activity,
                    title = getString(R.string.modal_remove_title),
                    message = getString(R.string.modal_remove_message),
                    confirmText = getString(confirmText),
                    cancelText = negativeText,
                    confirmClick = block,
                    cancel = { },
                )
            )
        }
    }

    companion object
}
