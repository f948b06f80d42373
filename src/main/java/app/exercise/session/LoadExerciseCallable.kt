package app.exercise.session

import io.reactivex.Observable
import java.util.concurrent.Callable

internal class LoadExerciseCallable(
    private val owner: ExerciseSessionRepository,
    private val id: String,
    private val suffix: String?
) : Callable<Observable<*>> {
    /**
     * Runs at each subscription, through defer, so every subscriber sees the current stored state.
     */
    override fun call(): Observable<*> {
        val session = owner.session
        // With a workout already loaded, the stored stream is used on its own.
        if (session.workoutsFlow() != null) {
            return session.workoutState(id)
        }
        val localWorkout = session.workoutState(id)

        // Otherwise the stored stream is merged with a remote fetch that is saved on success.
        val remoteWorkout = owner.remote.getWorkoutTemplateAndExercises(id, suffix)
            .doOnSuccess(ConsumerAdapter { owner.session.setFlow(it) })

        // Merge interleaves both sources, so values may arrive in either order.
        return Observable.merge(
            localWorkout,
            remoteWorkout.toObservable()
        )
    }
}
