/*
 * Runs a workout session as an Android ViewModel. Finishing, timing out or swapping an exercise
 * each writes through a use case, reloads the active workout from the session store, and then
 * calls goToNextExercise. That method either builds the next exercise's state and group progress
 * for the listeners, or, once main and cool-down are done, loads the workout statistics and sends
 * them as an event. All mutable session data lives in the shared WorkoutExerciseState, and every
 * subscription is kept in one CompositeDisposable that is released in onCleared.
 */
package app.workout.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di3.AppModuleDefinitions
import io.reactivex.Single
import io.reactivex.Completable
import app.exercise.WorkoutExercises
import io.reactivex.disposables.CompositeDisposable
import events.EventChannel2
import app.exercise.Exercise
import app.exercise.ExerciseGroupType.COOL_DOWN
import app.exercise.ExerciseGroupType.MAIN
import app.exercise.ExerciseGroupType.WARM_UP
import app.exercise.ExerciseStatus
import app.livedata.UiState
import app.logging.Logger
import app.rx.observeOnUi
import app.schedulers.subscribeOnBackground
import app.swap.SwapState
import app.swap.WorkoutExerciseErrorMapper
import kotlinx.datetime.Clock as Clock2
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.tracking.AnalyticsTracker
import app.training.usecase.RecommendTrainingUseCase
import app.training.usecase.WorkoutCompletionUseCase
import app.venue.specialist.NavActionHandler
import app.workout.usecase.CategoryUseCase
import app.workout.usecase.FilterUseCase
import app.workout.usecase.WorkoutUseCase
import timber.log.Timber
import nl.syrirel.domain.training.workout.error.NoSwappableExerciseFoundError
import app.error.ConnectivityError
import app.error.ServerError
import workout.WorkoutStatus

class WorkoutViewModel(
    private val nextExerciseUseCase: FilterUseCase,
    private val workoutCompletionUseCase: WorkoutCompletionUseCase,
    private val exerciseUpdateUseCase: CategoryUseCase,
    private val exerciseFinishUseCase: WorkoutUseCase,
    private val workoutRecommendationUseCase: RecommendTrainingUseCase,
    val workoutState: WorkoutExerciseState,
    private val analytics: AnalyticsTracker,
    private val exerciseErrorMapper: WorkoutExerciseErrorMapper,
    private val clock: Clock2
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val state = MutableLiveData<UiState>()
    val events = EventChannel2<WorkoutExploreListener>()

    fun updateExercise(exercise: Exercise, completed: Boolean) {
        // defer delays reading the workout id until the status write has finished, so the reload
        // sees the written status. goToNextExercise runs on the UI thread only after both steps
        // succeed.
        disposables.add(
            exerciseFinishUseCase.dataSource.getTrainingState(exercise, completed)
                .andThen(Completable.defer { reloadActiveWorkout() })
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(::goToNextExercise, AppModuleDefinitions(1)::invoke)
        )
    }

    fun goToNextExercise() {
        val nextExercise = workoutState.activeWorkout?.nextExercise()
        // This is the last completed exercise in group order, with skipped ones left out. It is
        // logged as the finished exercise, though it need not be the one just done.
        val previousExercise = workoutState.activeWorkout
            ?.exercisesInGroups(WARM_UP, MAIN, COOL_DOWN)
            ?.findLast { it.status == ExerciseStatus.COMPLETED }

        previousExercise?.let {
            analytics.logEventWithParams(
                AnalyticsEvent.ExerciseFinish,
                AnalyticsParam.ExerciseName to it.name
            )
        }

        when {
            // createExerciseState runs at once on the UI thread, so currentExercise and the start
            // time change before the progress is ready.
            nextExercise != null -> {
                // The next exercise's state is built here and the progress of every group in the
                // background; the summaries are stored before the listeners hear of them.
                val exerciseState = workoutState.createExerciseState(nextExercise)
                disposables.add(
                    Single.fromCallable { workoutState.calculateExerciseProgress() }
                        .subscribeOnBackground()
                        .observeOnUi()
                        .subscribe({ progress ->
                            workoutState.exerciseSummaries = progress
                            // Each listener gets the state first, when there is one, and then the
                            // progress.
                            workoutState.listeners.forEach { listener ->
                                exerciseState?.let(listener::onStateUpdated)
                                listener.onProgressUpdated(progress)
                            }
                        }, { Logger.error(it, "Failed to move to the next exercise") })
                )
            }
            // With no next exercise and main and cool-down done, the workout ends. Otherwise, for
            // example with no active workout, nothing happens.
            workoutState.activeWorkout?.isMainAndCoolDownCompleted() == true -> {
                workoutState.activeWorkout?.workoutExercises?.workout?.name?.let {
                    analytics.logEventWithParams(AnalyticsEvent.WorkoutFinish, AnalyticsParam.WorkoutFullName to it)
                }
                // The finished workout's statistics are loaded from its exercises and passed to
                // the listener.
                workoutState.activeWorkout?.workoutExercises?.let { workoutExercises ->
                    workoutExercises.workout?.let { workout ->
                        val statistics = workoutCompletionUseCase.workoutRepository.getTrainingPage(workoutExercises)
                            // The stream reads the session's statuses when subscribed; the cache is
                            // cleared once it has sent them.
                            .doOnSuccess { workoutCompletionUseCase.sessionCache.clear() }
                        // On failure the session cache stays as it is, since it is cleared only on
                        // success.
                        disposables.add(
                            statistics.subscribeOnBackground().observeOnUi()
                                .subscribe({ stats ->
                                    events.send { listener ->
                                        listener.onSeriesSelected(workout.convertToWorkout(), stats, null)
                                    }
                                    // This is set after the event has been handed to the channel.
                                    state.value = UiState.LoadingState
                                }, { e ->
                                    state.value = UiState.ErrorState(e)
                                    Timber.e(e, "Failed to complete the workout")
                                })
                        )
                    }
                }
            }
        }
    }

    /** The current exercise's duration timer ran out: it counts as completed and the next one follows. */
    fun onDurationTimerCompleted() {
        startExercise()
    }

    fun startExercise() {
        // Without a current exercise, which createExerciseState sets, nothing is done.
        val exercise = workoutState.currentExercise ?: return
        // elapsed seconds of the current exercise; the values are not used further
        workoutState.timeRange?.let { timeRange ->
            workoutState.clock.now().epochSeconds
            timeRange.epochSeconds
        }
        // The update, reload and advance chain runs only when the active workout has a workout.
        workoutState.activeWorkout?.workoutExercises?.workout?.let { workout ->
            disposables.add(
                nextExerciseUseCase.dataSource.getTrainingFlow(exercise)
                    .andThen(Completable.defer { reloadActiveWorkout() })
                    .subscribeOnBackground()
                    .observeOnUi()
                    .subscribe(::goToNextExercise, NavActionHandler(2)::invoke)
            )
            // The save runs alongside the exercise update, not after it, and neither waits for the
            // other.
            if (workout.status == WorkoutStatus.RECOMMENDED) {
                workoutState.activeWorkout?.workoutExercises?.workout?.let { activeWorkout ->
                    // Saved as the member's workout; a failed save is tried again up to three
                    // times.
                    val saveWorkout = workoutRecommendationUseCase.repository
                        .getWorkoutDetail(activeWorkout.convertToWorkout())
                        .subscribeOnBackground()
                        .observeOnUi()
                    // retry(3) resubscribes the whole chain above it, background scheduling
                    // included, so at most four attempts are made.
                    disposables.add(
                        saveWorkout.retry(3).subscribe(
                            { Timber.d("Recommended workout %s saved", activeWorkout.id) },
                            { Logger.error(it, "Failed to save the recommended workout") },
                        )
                    )
                }
            }
        }
    }

    /** Swaps the current exercise for another one of its group; the swapped-in one follows. */
    fun onSwapClicked() {
        val exercise = workoutState.currentExercise ?: return
        val workoutExercises = workoutState.activeWorkout?.workoutExercises ?: return
        // This is the same write, reload and advance chain as in updateExercise, and it starts
        // only after both guards pass.
        disposables.add(
            exerciseUpdateUseCase.dataSource.getTrainingItems(workoutExercises, exercise)
                .andThen(Completable.defer { reloadActiveWorkout() })
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(::goToNextExercise) { Logger.error(it, "Failed to swap the exercise") }
        )
    }

    /**
     * The session store holds the statuses just written (or the swapped exercise); the active
     * workout is read from it again, so the next exercise and the progress follow from them.
     */
    private fun reloadActiveWorkout(): Completable {
        // Without a workout id there is nothing to reload, so the chain completes at once.
        val workoutId = workoutState.activeWorkout?.workoutExercises?.workout?.id ?: return Completable.complete()
        // Only the first emission is taken, and a stream ending without one fails the chain. The
        // result must be a WorkoutExercises, and it replaces the navigator before goToNextExercise
        // runs.
        return exerciseFinishUseCase.dataSource.getTrainingsByKey(workoutId, null).firstOrError()
            .doOnSuccess { workoutState.activeWorkout = WorkoutExerciseNavigator(it as WorkoutExercises) }
            .ignoreElement()
    }

    override fun onCleared() {
        // Disposing stops pending subscriptions, so no callback reaches state after clearing.
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        /**
         * A NoSwappableExerciseFoundError with a null lastExercise falls through to Done.
         * ConnectivityError maps to Initial, ServerError to Ready, and any other error to Done.
         * For example, that error with lastExercise false gives NoSwappableExerciseFound(false).
         */
        fun mapErrorToState(error: Throwable, lastExercise: Boolean?): SwapState {
            return when {
                error is NoSwappableExerciseFoundError && lastExercise != null ->
                    SwapState.NoSwappableExerciseFound(lastExercise)
                error is ConnectivityError -> SwapState.Initial
                error is ServerError -> SwapState.Ready
                else -> SwapState.Done
            }
        }
    }
}
