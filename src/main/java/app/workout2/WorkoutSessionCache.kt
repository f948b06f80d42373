/*
 * Keeps RxJava BehaviorSubjects in memory for the workout list and for the exercises of one active
 * session. workoutState hands out the session subject, swapping in a fresh one when the id
 * changes. setFlow pushes a session update and then rewrites the matching entry in the cached
 * list. A replaced subject is completed first, so its subscribers see the session end.
 */
package app.workout2

import app.exercise.WorkoutExercises
import io.reactivex.subjects.BehaviorSubject
import nl.syrirel.domain.training.model.Workout
import workout2.WorkoutStore

class WorkoutSessionCache : WorkoutStore {
    private val workoutsCache = BehaviorSubject.create<List<Workout>>()

    private var sessionCache = BehaviorSubject.create<WorkoutExercises>()

    override fun workoutsFlow(): WorkoutExercises? {
        return sessionCache.value
    }

    override fun workoutState(id: String): BehaviorSubject<WorkoutExercises> {
        val existingId = workoutsFlow()?.workout?.id
        // When nothing is cached the existing id is null, which differs from any id, so the first
        // call also starts a fresh subject.
        if (existingId != id) {
            sessionCache.onComplete()
            sessionCache = BehaviorSubject.create()
        }
        return sessionCache
    }

    override fun setWorkouts(workouts: List<Workout>) {
        workoutsCache.onNext(workouts)
    }

    override fun setFlow(workout: WorkoutExercises) {
        if (workoutsFlow() != null) {
            sessionCache.onNext(workout)
        } else {
            // Replaces the current cache with a fresh one that already holds the workout.
            sessionCache.onComplete()
            sessionCache = BehaviorSubject.createDefault(workout)
        }

        // Keeps the cached workout list in sync with the updated workout.
        val id = workout.workout.id
        val domain = workout.workout.convertToWorkout()
        // When setWorkouts has never been called there is no list, so nothing is created from the
        // session alone.
        workoutsCache.value?.let { workouts ->
            setWorkouts(workouts.map { if (it.id == id) domain else it })
        }
    }

}
