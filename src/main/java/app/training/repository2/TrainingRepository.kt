/*
 * Declares RxJava training data access: the Completable calls report only finish or failure, while
 * the page call emits one CompletedWorkoutStatistics.
 */
package app.training.repository2

import app.exercise.Exercise
import app.exercise.WorkoutExercises
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import workout.CompletedWorkoutStatistics

/**
 * getTrainingFlow and getTrainingState both return a Completable; getTrainingState also takes an
 * active flag.
 */
interface TrainingRepository {
    fun getTrainingFlow(exercise: Exercise): Completable
    /**
     * The stream's item type is unspecified, so callers must cast or filter what it emits.
     */
    fun getTrainingsByKey(key: String, value: String?): Observable<*>
    fun getTrainingPage(exercise: WorkoutExercises): Single<CompletedWorkoutStatistics>

    fun getTrainingItems(exercise: WorkoutExercises, item: Exercise): Completable

    fun getTrainingState(exercise: Exercise, active: Boolean): Completable
}
