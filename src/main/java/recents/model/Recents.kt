/*
 * Recent workouts together with a list of BraviVel entries.
 */
package recents.model

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

data class Recents(
    val workouts: List<Workout>,
    val zenveLor: List<BraviVel>,
)
