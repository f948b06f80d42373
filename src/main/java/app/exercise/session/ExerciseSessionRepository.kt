/*
 * Serves exercise-session training data from a status store, a remote HTTP client and a stored
 * workout. Status changes run as deferred actions that write the store first and then copy the new
 * status into the stored workout through markExerciseStatus. Remote loads and swaps save the
 * returned workout into the session on success.
 */
package app.exercise.session

import app.api.HttpClientFactory
import app.exercise.Exercise
import app.exercise.WorkoutExercises
import app.training.repository2.TrainingRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import workout.CompletedWorkoutStatistics
import workout2.WorkoutStore

class ExerciseSessionRepository(
    val statusStore: ExerciseStatusStore,
    val remote: HttpClientFactory,
    val session: WorkoutStore
) : TrainingRepository {
    override fun getTrainingFlow(exercise: Exercise): Completable {
        // Nothing runs until subscription; the store is written before the workout is refreshed
        // from it.
        return Completable.fromAction(CompleteExerciseTask(this, exercise))
            .doOnComplete(ResetExerciseTask(this, exercise))
    }

    override fun getTrainingsByKey(id: String, suffix: String?): Observable<*> {
        // defer repeats the loaded-workout check at each subscription, not when this method is
        // called.
        return Observable.defer(LoadExerciseCallable(this, id, suffix))
    }

    override fun getTrainingPage(workoutExercises: WorkoutExercises): Single<CompletedWorkoutStatistics> {
        val id = workoutExercises.workout.id
        return remote.completeWorkout(id, workoutExercises)
    }

    override fun getTrainingItems(
        workoutExercises: WorkoutExercises,
        exercise: Exercise
    ): Completable {
        val id = workoutExercises.workout.id
        // The swapped workout returned by the server replaces the stored one on success.
        val observable =
            remote.swapExercise(id, exercise.id).doOnSuccess(ActionConsumer { session.setFlow(it) })

        // Failures of this request are passed on to the caller, so a failed swap does not move on.
        return observable.ignoreElement()
            .onErrorResumeNext(MapperFunction<CompletableSource>({ Completable.error(it as Throwable) }, 0))
    }

    override fun getTrainingState(exercise: Exercise, postponed: Boolean): Completable {
        // A postponed or skipped status is stored first, then refreshed into the workout.
        return Completable.fromAction(SkipOrPostponeTask(postponed, this, exercise))
            .doOnComplete(RetryExerciseTask(this, exercise))
    }

    /**
     * Copies the stored status for exerciseId into the loaded workout; nothing happens when none
     * is loaded. Only the first matching exercise per group is replaced, e.g. exercises [a, b]
     * with id b give index 1.
     */
    fun markExerciseStatus(exerciseId: String) {
        val session = this.session
        val workoutFlow = session.workoutsFlow()

        workoutFlow?.let { w ->
            val updatedGroups = w.exerciseGroups.map { group ->
                val index = group.exercises.indexOfFirst { it.id == exerciseId }
                if (index != -1) {
                    val mutableExercises = group.exercises.toMutableList()
                    val exercise = mutableExercises[index]
                    val status = statusStore.getStatus(exerciseId)
                    mutableExercises[index] = exercise.copy(status = status)
                    group.copy(exercises = mutableExercises)
                } else {
                    group
                }
            }

            session.setFlow(w.copy(exerciseGroups = updatedGroups))
        }
    }
}
