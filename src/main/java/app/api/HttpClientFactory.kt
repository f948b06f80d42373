/*
 * Declares the workout endpoints as Rx types, covering listing, template loading, exercise swaps,
 * completion, feedback and updates.
 */
package app.api

import app.exercise.WorkoutExercises
import io.reactivex.Completable
import io.reactivex.Single
import nl.syrirel.domain.training.model.Workout
import workout.CompletedWorkoutStatistics
import workout.WorkoutFeedback

/**
 * The workout endpoints: each call goes out when the returned Single or Completable is subscribed.
 */
interface HttpClientFactory {
    fun swapExercise(workoutId: String, id: String): Single<WorkoutExercises>
    /**
     * seriesId may be null, so a template can be requested without a series.
     */
    fun getWorkoutTemplateAndExercises(templateId: String, seriesId: String?): Single<WorkoutExercises>
    fun getWorkouts(): Single<List<Workout>>
    /**
     * Sends the finished exercises and returns the statistics computed for the workout.
     */
    fun completeWorkout(workoutId: String, workout: WorkoutExercises): Single<CompletedWorkoutStatistics>
    /**
     * Completable signals only success or failure and carries no response body.
     */
    fun updateFeedback(workoutId: String, feedback: WorkoutFeedback): Completable
    fun updateWorkout(workoutId: String): Completable
}
