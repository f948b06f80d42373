package app.training.usecase

import app.training.repository2.WorkoutRepository

/**
 * Saves a recommended workout as the member's own once its first exercise starts.
 */
class RecommendTrainingUseCase(val repository: WorkoutRepository)
