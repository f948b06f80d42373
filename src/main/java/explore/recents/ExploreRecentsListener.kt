/*
 * Navigation callbacks that the recents view model sends through its event channel, one per
 * destination.
 */
package explore.recents

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

interface ExploreRecentsListener {

    fun showWorkout(workout: Workout)
    fun showBraviVel(braviVel: BraviVel)
    fun openBraviVelList()
    fun close()

}
