/*
 * Read-only holder for one WorkoutRepository reference, with no behavior.
 */
package app.player

import app.training.repository2.WorkoutRepository

class PlayerStateRef(
    val inner: WorkoutRepository
)
