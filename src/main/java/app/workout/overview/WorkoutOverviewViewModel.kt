package app.workout.overview

import androidx.lifecycle.ViewModel
import app.error.ErrorCause
import events.EventChannel2
import app.exercise.ExerciseGroup
import app.exercise.WorkoutExercises
import explore.favorite.ExploreFavoriteLambda
import app.livedata.UiState
import app.player.PlayerStateHolder
import app.player.PlayerStateWrapper as PlayerStateHolderForTest
import app.player.ResultMapper
import app.ui.schedule.ContentTransitionLambda
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asScheduler
import timber.log.Timber
import uistate.setLoading
import app.util.unsafeLazy
import app.workout.model.WorkoutExercisesUIModel
import app.workout.model.WorkoutOverviewArgs
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import uistate.setSuccess

/**
 * Loads a workout's exercises and exposes them as UI state. Failures become an error cause.
 */
internal class WorkoutOverviewViewModel(
    private val exploreSeriesRepository: PlayerStateHolder,
    private val workoutRepository: PlayerStateHolderForTest,
    private val mapper: WorkoutOverviewMapper,
    val seriesParams: WorkoutOverviewArgs,
) : ViewModel() {
    /**
     * loadWorkout returns without loading while this is null.
     */
    var workout: Workout? = null

    var selectedSerial: WorkoutExercises? = null

    /**
     * SuccessReference overwrites this each time a UI model arrives.
     */
    var hasCompletedExercise = false

    var exerciseList: List<ExerciseGroup> = emptyList()

    val events = EventChannel2<WorkoutEventHandler>()

    val errorState = MutableStateFlow<UiState>(UiState.IdleState)

    val viewEvents = EventChannel2<WorkoutOverviewView>()

    val exercisesState = MutableStateFlow<WorkoutExercisesUIModel?>(null)

    // The first read takes the workout from the arguments, loads it and hands on the exercises.
    val lazyScheduler by unsafeLazy { workout = seriesParams.workout; loadWorkout(); exercisesState.asStateFlow().filterNotNull() }

    private val disposables = SerialDisposable()

    private val subscriptions = CompositeDisposable()

    /**
     * Each UI model that arrives replaces exercisesState through SuccessReference. Any failure
     * goes to handleErrorResponse through ErrorReference.
     */
    fun loadWorkout() {
        val workoutId = workout?.id ?: return

        // With no series, a null seriesId is passed on.
        val seriesId = seriesParams.series?.id
        @Suppress("UNCHECKED_CAST")
        val details = exploreSeriesRepository.inner.getTrainingsByKey(workoutId, seriesId) as Observable<WorkoutExercises>
        val exercises = details.map(ResultMapper<WorkoutExercises, WorkoutExercises>(ContentTransitionLambda(1)))
        // The loaded workout (the member's own, where a template was opened) is the one started and reloaded.
        val storedExercises = exercises.doOnNext(ResultConsumer { exerciseList = it.exerciseGroups; workout = it.workout.convertToWorkout() })
        val serialExercises = storedExercises.map(ResultMapper<WorkoutExercises, WorkoutExercises>(ExploreFavoriteLambda(this, 1)))
        val uiModels =
            serialExercises.map(ResultMapper<WorkoutExercises, WorkoutExercisesUIModel>(MapExercisesReference(mapper)))

        // the workout is first shown without exercises, then with the loaded ones
        val initialModels = workout?.let { listOf(mapper.toWorkoutUIModel(WorkoutSerial(it), null)) }
        // The initial models are first in the array, ahead of the loaded ones. When there is no
        // workout, that source is an empty list.
        val sources = arrayOf(Observable.fromIterable(initialModels ?: emptyList()), uiModels)
        val bufferSize = Flowable.bufferSize()
        val concatenated = Observable.concatArray(*sources)
        // The error state shows loading from the subscription on, until a model or a failure arrives.
        val withState = concatenated.doOnSubscribe(StateConsumer { errorState.setLoading() })

        val subscribedOn = withState.subscribeOn(Schedulers.io())
        val observedOn = subscribedOn.observeOn(Dispatchers.Main.asScheduler(), false, bufferSize)

        val disposable = observedOn.subscribe(ResultConsumer(SuccessReference(this)), ResultConsumer(ErrorReference(this)))
        // Keeps the subscription so onCleared can dispose it (a new load disposes the one before).
        disposables.set(disposable)
    }

    /**
     * Marks the workout as in progress on the backend, then opens its exercises from the first
     * one; a failure is published as an error cause.
     */
    fun onStartWorkoutClicked() {
        val workout = workout ?: return
        val started = workoutRepository.inner.getWorkoutDetail(workout).subscribeOn(Schedulers.io())
            .observeOn(Dispatchers.Main.asScheduler())
        subscriptions.add(started.subscribe({ events.send(StartWorkoutAction(workout, this)) }, ::handleErrorResponse))
    }

    /**
     * Logs the error, then publishes the first recognised cause in its chain. If none is
     * recognised, it publishes Unknown.
     */
    fun handleErrorResponse(error: Throwable) {
        Timber.e(error)

        // walk the cause chain until a known error type is found
        var errorCause = ErrorCause.Unknown
        var current: Throwable? = error
        // The outermost throwable is checked first, so its own type wins over its causes. For
        // example, a ServerError caused by a TimeOutException yields Server.
        while (current != null) {
            if (current is TimeOutException) {
                errorCause = ErrorCause.TimeOut
                break
            }
            if (current is ConnectivityError) {
                errorCause = ErrorCause.Connectivity
                break
            }
            if (current is ServerError) {
                errorCause = ErrorCause.Server
                break
            }
            current = current.cause
        }

        errorState.setSuccess(errorCause)
    }

    /**
     * Disposes the subscription stored by loadWorkout before the base class cleanup.
     */
    override fun onCleared() {
        disposables.dispose()
        subscriptions.dispose()
        super.onCleared()
    }
}
