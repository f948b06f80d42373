package injection

import eventtracking.EventTracker
import review.ReviewManager

/** The review prompt's tracker, on the review manager the application set up. */
object AppComponent {
    fun instance(): EventTracker =
        EventTracker(checkNotNull(ReviewManager.instance) { "Must finish configuration before attempting to prompt." })
}
