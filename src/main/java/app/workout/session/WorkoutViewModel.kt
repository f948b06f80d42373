package app.workout.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.background.CallableLambda
import app.client.ContentNegotiationLambda
import app.client.HttpClientLambda
import app.client.InstallLambda
import app.common.SuccessLambda
import app.di3.AppModuleDefinitions
import events.EventChannel2
import app.exercise.Exercise
import app.exercise.ExerciseGroupType.COOL_DOWN
import app.exercise.ExerciseGroupType.MAIN
import app.exercise.ExerciseGroupType.WARM_UP
import app.exercise.ExerciseStatus
import app.livedata.UiState
import app.logging.Logger
import app.retry.RetryLambda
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
import app.venue.specialist.TaskLambda
import app.workout.usecase.CategoryUseCase
import app.workout.usecase.FilterUseCase
import app.workout.usecase.WorkoutUseCase
import java.util.concurrent.TimeUnit
import nl.syrirel.app.explore.series.overview.SeriesAction
import nl.syrirel.domain.training.workout.error.NoSwappableExerciseFoundError
import app.error.ConnectivityError
import app.error.ServerError
import workout.WorkoutStatus

/**
 * Runs an active workout session: finishing exercises, moving to the next one and completing the
 * workout. All subscriptions are collected in disposables.
 */
class WorkoutViewModel(
    private val nextExerciseUseCase: FilterUseCase,
    private val workoutCompletionUseCase: WorkoutCompletionUseCase,
    private val exerciseUpdateUseCase: CategoryUseCase,
    private val exerciseFinishUseCase: WorkoutUseCase,
    private val workoutRecommendationUseCase: RecommendTrainingUseCase,
    private val workoutState: WorkoutExerciseState,
    private val analytics: AnalyticsTracker,
    private val exerciseErrorMapper: WorkoutExerciseErrorMapper,
    private val clock: Clock2
) : ViewModel() {

    private val disposables = O6.a_2()
    val state = MutableLiveData<UiState>()
    val events = EventChannel2<WorkoutExploreListener>()

    fun updateExercise(exercise: Exercise, completed: Boolean) {
        disposables.b(
            j7.c_2.a(
                exerciseFinishUseCase.repository.finishExercise(exercise, completed)
                    .subscribeOnBackground()
                    .observeOnUi(),
                AppModuleDefinitions(1),
                ::goToNextExercise
            )
        )
    }

    fun goToNextExercise() {
        // previousExercise is the last completed, non-skipped exercise in warm-up, main, cool-down
        // list order, not necessarily the one finished most recently.
        val nextExercise = workoutState.activeWorkout?.nextExercise()
        val previousExercise = workoutState.activeWorkout
            ?.exercisesInGroups(WARM_UP, MAIN, COOL_DOWN)
            ?.findLast { it.status == ExerciseStatus.COMPLETED }

        // ExerciseFinish is logged on every call, whichever branch follows.
        previousExercise?.let {
            analytics.logEventWithParams(
                AnalyticsEvent.ExerciseFinish,
                AnalyticsParam.ExerciseName to it.exerciseName
            )
        }

        when {
            // Checked before completion, so a pending exercise always wins over finishing the
            // workout. If neither branch matches, only the analytics above run.
            nextExercise != null -> {
                disposables.b(
                    j7.c_2.b(
                        b7.f_2(CallableLambda(1, this, nextExercise))
                            .subscribeOnBackground()
                            .observeOnUi(),
                        Logger::e,
                        SuccessLambda(this, 2)
                    )
                )
            }
            // Completes the workout: logs WorkoutFinish, requests statistics and sends them to the
            // explore listener.
            workoutState.activeWorkout?.isMainAndCoolDownCompleted() == true -> {
                workoutState.activeWorkout?.workoutExercises?.workout?.name?.let {
                    analytics.logEventWithParams(AnalyticsEvent.WorkoutFinish, AnalyticsParam.WorkoutFullName to it)
                }
                workoutState.activeWorkout?.workoutExercises?.let { workoutExercises ->
                    workoutExercises.workout?.let { workout ->
                        val statistics = workoutCompletionUseCase.workoutRepository.completeWorkout(workoutExercises)
                        // The cache is cleared as soon as completeWorkout returns its stream,
                        // before that stream is subscribed.
                        workoutCompletionUseCase.sessionCache.clear()
                        disposables.b(
                            j7.c_2.b(
                                b7.d_2(
                                    statistics.subscribeOnBackground().observeOnUi(),
                                    InstallLambda(this, 1)
                                ),
                                TaskLambda(this, 3)
                            ) { stats ->
                                events.send(
                                    HttpClientLambda(workout, stats, 1, this)
                                )
                                // Set only after the completion event has been sent with the
                                // statistics.
                                state.value = UiState.LoadingState
                            }
                        )
                    }
                }
            }
        }
    }

    fun startExercise() {
        // Does nothing when no exercise is current.
        val exercise = workoutState.currentExercise ?: return
        // elapsed seconds of the current exercise; the values are not used further
        workoutState.timeRange?.let { timeRange ->
            workoutState.clock.now().epochSeconds
            timeRange.epochSeconds
        }
        // The next-exercise request and the recommended-workout save both run only when the active
        // workout holds a workout.
        workoutState.activeWorkout?.workoutExercises?.workout?.let { workout ->
            disposables.b(
                j7.c_2.a(
                    nextExerciseUseCase.repository.getNextExercise(exercise)
                        .subscribeOnBackground()
                        .observeOnUi(),
                    NavActionHandler(2),
                    ::goToNextExercise
                )
            )
            // Runs on every call while the workout's status is RECOMMENDED.
            if (workout.status == WorkoutStatus.RECOMMENDED) {
                workoutState.activeWorkout?.workoutExercises?.workout?.let { activeWorkout ->
                    val saveWorkout = workoutRecommendationUseCase.repository
                        .saveWorkout(activeWorkout.convertToWorkout())
                        .subscribeOnBackground()
                        .observeOnUi()
                    // timed on the computation scheduler, then retried through a Flowable
                    val unit = TimeUnit.SECONDS
                    val scheduler = k7.a_2.b
                    P6.a_2.b(unit, "unit is null")
                    P6.a_2.b(scheduler, "scheduler is null")
                    val timed = W6.c_2(saveWorkout, unit, scheduler)
                    val flowable: M6.f_2<Any> = if ((timed as Any) is U6.b_2<*>) {
                        ((timed as Any) as U6.b_2<Any>).d()
                    } else {
                        W6.o_2<Any>(timed)
                    }
                    disposables.b(
                        j7.c_2.a(
                            W6.h(X6.t_2(flowable, RetryLambda(3))),
                            ContentNegotiationLambda(2),
                            SeriesAction(1, activeWorkout, this)
                        )
                    )
                }
            }
        }
    }

    override fun onCleared() {
        disposables.d()
        super.onCleared()
    }

    companion object {
        /**
         * lastExercise is used only for NoSwappableExerciseFoundError. When it is null, that error
         * falls through to the later checks and normally ends as Done.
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
