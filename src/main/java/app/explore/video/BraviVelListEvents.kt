package app.explore.video

import app.zenvelor.BraviVelItem

/** What the workout videos list asks its screen to open. */
interface BraviVelListEvents {
    /** Plays the tapped video. */
    fun openBraviVel(lesson: BraviVelItem.BraviVelUIModel)

    /** Opens the filters of the list. */
    fun openBraviVelFilters()

    /** Leaves the list. */
    fun close()
}
