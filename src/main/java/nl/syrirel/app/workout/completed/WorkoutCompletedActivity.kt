/*
 * Shows the results screen after a workout. createIntent packs the workout and optional statistics
 * into extras, and the activity reads them back to build the arguments of its
 * WorkoutCompletedViewModel. On creation it plays confetti in three colors, sends the close
 * button, continue button and system back to the view model, and renders the view model's initial
 * state as calories and minutes. Navigation events from both view models go to the injected
 * ActivityNavigator, while completedViewModel's own events come back to this activity as a
 * WorkoutCompletedEvent.
 */
package nl.syrirel.app.workout.completed

import app.analytics.AnalyticsScreen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.awards.CheckLanvoVikViewModel
import app.bindings.setOnDebouncedClick
import app.training.completed.WorkoutCompletedEvent
import app.training.completed.WorkoutCompletedViewModel
import workoutcompleted.ActivityNavigator
import app.tracking.AnalyticsTracker
import nl.syrirel.R
import nl.syrirel.databinding.ActivityWorkoutCompletedBinding
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui5.OnPreDrawAction
import app.ui.util.collectWhen
import by.kirich1409.viewbindingdelegate.viewBinding
import app.generic.widget.ConfettiDefaults
import app.generic.widget.KonfettiStartAction
import widget.KonfettiViewAction
import workout.CompletedWorkoutStatistics
import workout3.CompletedWorkoutUIModel
import workout3.WorkoutCompletedArgs

class WorkoutCompletedActivity : AppCompatActivity(), WorkoutCompletedEvent {

    private val analyticsTracker by inject<AnalyticsTracker>()
    private val checkLanvoVikViewModel by viewModel<CheckLanvoVikViewModel>()
    /**
     * Built lazily on first use in onCreate, so statisticsFromIntent, which is declared further
     * down, is already set when these arguments are read.
     */
    private val completedViewModel by viewModel<WorkoutCompletedViewModel> {
        parametersOf(WorkoutCompletedArgs(workoutFromIntent().convertToWorkout(), statisticsFromIntent(), false))
    }

    /**
     * Receives this activity as its parameter and observes the navigation streams of both view
     * models in onCreate.
     */
    private val notifier by inject<ActivityNavigator> { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_completed)

        val defaultConfetti = ConfettiDefaults.defaultConfetti
        val konfetti = ui.confettiView
        val colors = buildList {
            konfetti.context?.let { add(ContextCompat.getColor(it, 2131099822)) }
            konfetti.context?.let { add(ContextCompat.getColor(it, 2131099823)) }
            konfetti.context?.let { add(ContextCompat.getColor(it, 2131099824)) }
        }
        // Only the colors differ from the default confetti setup, and they keep the order in which
        // the list was built.
        val party = defaultConfetti.copy(colors = colors)
        val viewAction = KonfettiViewAction(konfetti, 0)
        val startAction = KonfettiStartAction(konfetti, viewAction, party)
        // Start the confetti once the view is about to be drawn
        konfetti.viewTreeObserver.addOnPreDrawListener(OnPreDrawAction(konfetti, startAction))

        // The close button and system back both end in onBackPressed, so leaving the screen always
        // follows one path.
        ui.closeButton.setOnDebouncedClick(completedViewModel::onBackPressed)
        ui.continueButton.setOnDebouncedClick(completedViewModel::onFeedbackClicked)

        // Registered with this activity as the lifecycle owner, so it replaces the default finish
        // on back and is removed with the activity.
        onBackPressedDispatcher.addCallback(this) { completedViewModel.onBackPressed() }

        checkLanvoVikViewModel.events.observe(this, notifier)
        completedViewModel.listeners.observe(this, notifier)
        completedViewModel.initialState.collectWhen(this, block = ::bindCompletedWorkout)
        // The activity observes these events itself, which is how onDismiss below gets called.
        completedViewModel.events.observe(this, this)
    }

    /**
     * Arrives through completedViewModel's events and is passed on to the other view model.
     */
    override fun onDismiss() {
        checkLanvoVikViewModel.onLanvoVikOnlyChecked()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so it is logged again when the user comes back to this screen
        // from another one.
        analyticsTracker.logAction(AnalyticsScreen.WorkoutsCategoryDetailsExerciseDone)
    }

    /**
     * Binds to the layout set by setContentView, so it must not be read before that call in
     * onCreate.
     */
    private val ui by viewBinding(ActivityWorkoutCompletedBinding::class.java)

    /** Shows the burned calories and the minutes of the finished workout; a missing count shows 0. */
    private fun bindCompletedWorkout(model: CompletedWorkoutUIModel?) {
        // With no model or no statistics, the texts keep whatever the layout already shows.
        val statistics = model?.statistics ?: return
        ui.caloriesText.text = getString(R.string.workout_calories, (statistics.caloriesBurned ?: 0).toString())
        val minutes = statistics.durationInMinutes ?: 0
        // For 25 minutes this shows "25 " followed by the plural form the resources choose for 25.
        ui.durationText.text = "$minutes ${resources.getQuantityString(R.plurals.workout_duration_minutes, minutes)}"
    }

    /**
     * Expects the extra that createIntent puts; if it is missing, the cast to the non-null type
     * fails.
     */
    @Suppress("DEPRECATION")
    private fun workoutFromIntent(): WorkoutSerial {
        return intent.getSerializableExtra(WORKOUT_COMPLETED_KEY) as WorkoutSerial
    }

    /**
     * Held as a lambda so the intent is read only when the view model is built. The result is null
     * when createIntent was given no statistics.
     */
    @Suppress("DEPRECATION")
    private val statisticsFromIntent: () -> CompletedWorkoutStatistics? = {
        intent.getSerializableExtra(WORKOUT_STATISTICS_KEY) as CompletedWorkoutStatistics?
    }

    companion object {
        private const val WORKOUT_COMPLETED_KEY: String = "WORKOUT_COMPLETED_KEY"
        private const val WORKOUT_STATISTICS_KEY: String = "WORKOUT_STATISTICS_KEY"

        /**
         * The Workout is wrapped in WorkoutSerial so it can travel as a Serializable extra, and
         * workoutFromIntent unwraps it again through convertToWorkout.
         */
        fun createIntent(
            context: Activity,
            workout: Workout,
            statistics: CompletedWorkoutStatistics?
        ): Intent {
            val intent = Intent(context, WorkoutCompletedActivity::class.java)
            intent.putExtra(WORKOUT_COMPLETED_KEY, WorkoutSerial(workout))
            intent.putExtra(WORKOUT_STATISTICS_KEY, statistics)
            return intent
        }
    }
}
