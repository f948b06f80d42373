package app.workout2

import app.exercise.WorkoutExercises
import l7.a_2
import nl.syrirel.domain.training.model.Workout
import workout2.WorkoutStore

class WorkoutSessionCache : WorkoutStore {
    private val workoutsCache = a_2<List<Workout>>()

    private var sessionCache = a_2<WorkoutExercises>()

    override fun workoutsFlow(): WorkoutExercises? {
        return sessionCache.f()
    }

    override fun workoutState(id: String): a_2<WorkoutExercises> {
        val existingId = workoutsFlow()?.workout?.id
        // With no session workout, the id is null, so any id starts a new cache. A matching id
        // returns the same instance.
        if (existingId != id) {
            sessionCache.a()
            sessionCache = a_2()
        }
        return sessionCache
    }

    override fun setWorkouts(workouts: List<Workout>) {
        workoutsCache.c(workouts)
    }

    override fun setFlow(workout: WorkoutExercises) {
        if (workoutsFlow() != null) {
            sessionCache.c(workout)
        } else {
            // Replaces the current cache with a fresh one that already holds the workout.
            sessionCache.a()
            val seeded = a_2<WorkoutExercises>()
            seeded.c.lazySet(workout)
            sessionCache = seeded
        }

        // Keeps the cached workout list in sync with the updated workout.
        val id = workout.workout.id
        val domain = workout.workout.convertToWorkout()
        // Every entry with the same id is swapped. This runs only when the list cache yields a
        // list, and it stores a new list even when nothing matched.
        workoutsCache.f()?.let { workouts ->
            setWorkouts(workouts.map { if (it.id == id) domain else it })
        }
    }

}
