/*
 * Lets filter screen code close the screen by finishing the wrapped activity.
 */
package explore.filter

import app.filter5.FilterScreenCloser
import nl.syrirel.app.explore.maincategories.filter.FilterMainCategoryTrainingsActivity

class ActivityCloser(
    val activity: FilterMainCategoryTrainingsActivity,
) : FilterScreenCloser {
    override fun close() {
        activity.finish()
    }
}
