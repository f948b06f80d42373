/*
 * Callbacks for showing a banner or dialog, dismissing everything, or closing.
 */
package explore.maincategory

import app.zenvelor.BraviVelItem

interface ScreenListener {

    fun showBanner(model: BraviVelItem.BraviVelUIModel)

    fun showDialog(model: BraviVelItem.WorkoutUIModel)

    fun dismissAll()

    fun close()

}
