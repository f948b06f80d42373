package app.workout.overview

import androidx.lifecycle.ViewModel
import app.background.FunctionAdapter
import app.error.ErrorCause
import events.EventChannel
import app.exercise.ExerciseGroup
import app.exercise.WorkoutExercises
import explore.favorite.ExploreFavoriteLambda
import app.livedata.UiState
import app.player.PlayerStateHolder
import app.player.PlayerStateHolderForTest
import app.player.ResultMapper
import app.ui.schedule.CallbackHandler
import app.ui.schedule.ClickActionLambda
import app.ui.schedule.ContentTransitionLambda
import app.ui.schedule.FadeTransitionLambda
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
    private var workout: Workout? = null

    var selectedSerial: WorkoutExercises? = null

    /**
     * SuccessReference overwrites this each time a UI model arrives.
     */
    var hasCompletedExercise = false

    var exerciseList: List<ExerciseGroup> = emptyList()

    val events = EventChannel<WorkoutEventHandler>()

    val errorState: V7.A0_2<UiState> = V7.B0_2.a(UiState.IdleState)

    val viewEvents = EventChannel<WorkoutOverviewView>()

    val exercisesState: V7.A0_2<WorkoutExercisesUIModel?> = V7.B0_2.a(null)

    private val trainingState: Lazy<*> = unsafeLazy(ContentTransitionLambda(this, 2))

    private val disposables = O6.d_2()

    private val subscriptions = O6.a_2()

    /**
     * Each UI model that arrives replaces exercisesState through SuccessReference. Any failure
     * goes to handleErrorResponse through ErrorReference.
     */
    fun loadWorkout() {
        val workoutId = workout?.id ?: return

        // With no series, a null seriesId is passed on.
        val seriesId = seriesParams.series?.id
        val details = exploreSeriesRepository.inner.getWorkoutExercises(workoutId, seriesId)
        val exercises = a7.s_2(details, ResultMapper(ClickActionLambda(1)))
        val storedExercises = a7.g(exercises, ResultConsumer(CallbackHandler(this, 2)))
        val serialExercises = a7.s_2(storedExercises, FunctionAdapter(ExploreFavoriteLambda(this, 1)))
        val uiModels =
            a7.s_2(serialExercises, androidx.compose.ui.graphics.colorspace.h(MapExercisesReference(mapper)))

        // the workout is first shown without exercises, then with the loaded ones
        val initialModels = workout?.let { listOf(mapper.toWorkoutUIModel(WorkoutSerial(it), null)) }
        // The initial models are first in the array, ahead of the loaded ones. When there is no
        // workout, that source is an empty list.
        val sources = arrayOf<M6.o_2<WorkoutExercisesUIModel>>(a7.o_2(initialModels ?: emptyList()), uiModels)
        val bufferSize = M6.f_2.c
        val concatenated = a7.e_2(a7.n_2(sources), bufferSize)
        val withState = a7.h(concatenated, StateConsumer(FadeTransitionLambda(this, 3)))

        val ioScheduler = k7.a_2.b
        P6.a_2.b(ioScheduler, "scheduler is null")
        val subscribedOn = a7.v_2(withState, ioScheduler)
        val mainThread = N6.a_2.a ?: throw NullPointerException("scheduler == null")
        P6.a_2.d(bufferSize, "bufferSize")
        val observedOn = a7.t_2(subscribedOn, mainThread, bufferSize)

        val disposable = j7.c_2.c(observedOn, ErrorReference(this), SuccessReference(this))
        // Keeps the subscription so onCleared can dispose it.
        S6.c_2.j(disposables.c, disposable)
    }

    /**
     * Logs the error, then publishes the first recognised cause in its chain. If none is
     * recognised, it publishes Unknown.
     */
    fun handleErrorResponse(error: Throwable) {
        xl.a_2.a.k(error)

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
        var current: O6.b_2? = disposables.c.get()
        if (current === S6.c_2.DISPOSED) {
            current = S6.d_2.INSTANCE
        }
        current?.dispose()
        subscriptions.d()
        super.onCleared()
    }
}
