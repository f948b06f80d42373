package app.training.usecase

import app.exercise.session.ExerciseStatusStore
import app.training.repository2.TrainingRepository

/**
 * What completing a workout needs: the repository that sends the completed workout and the store
 * of the exercise statuses kept during the session, cleared once the workout is done.
 */
class WorkoutCompletionUseCase(
    val workoutRepository: TrainingRepository,
    val sessionCache: ExerciseStatusStore,
)
