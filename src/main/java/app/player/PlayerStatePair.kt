/*
 * Read-only pair of a training repository and a workout repository, with no behavior.
 */
package app.player

import app.training.repository2.TrainingRepository
import app.training.repository2.WorkoutRepository

class PlayerStatePair(
    val first: TrainingRepository,
    val second: WorkoutRepository
)
