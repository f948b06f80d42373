package presenter

import android.app.Activity
import app.explore.filter.ScreenCloser

/**
 * Carries out the filter screen's close event: the activity that shows the filters is finished,
 * which brings the list it filters back.
 */
class FilterPresenter(private val activity: Activity) : ScreenCloser {
    override fun close() {
        activity.finish()
    }
}
