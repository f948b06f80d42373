/*
 * Declares RxJava workout operations: the summary emits Workout lists, and every other call is a
 * Completable reporting only completion or error.
 */
package app.training.repository2

import io.reactivex.Completable
import io.reactivex.Observable
import workout.WorkoutFeedback
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.Workout

interface WorkoutRepository {
    /**
     * It may emit more than one list.
     */
    fun getWorkoutSummary(): Observable<List<Workout>>
    fun getWorkoutDetail(workout: Workout): Completable
    /**
     * Sends the member's feedback on the workout with this id.
     */
    fun getWorkoutById(url: String, format: WorkoutFeedback): Completable
    fun getWorkoutFlow(exercises: List<Training>): Completable
}
