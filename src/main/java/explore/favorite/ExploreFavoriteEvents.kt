/*
 * Event receiver for workout and BraviVel clicks and for closing.
 */
package explore.favorite

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

internal interface ExploreFavoriteEvents {
    fun onWorkoutClick(workout: Workout)
    fun onBraviVelClick(braviVel: BraviVel)
    fun close()
}
