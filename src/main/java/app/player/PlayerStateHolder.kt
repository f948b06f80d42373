/*
 * Read-only holder for one TrainingRepository reference, with no behavior.
 */
package app.player

import app.training.repository2.TrainingRepository

class PlayerStateHolder(
    val inner: TrainingRepository
)
