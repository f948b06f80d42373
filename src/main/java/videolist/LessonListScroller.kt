package videolist

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import nl.syrirel.R
import nl.syrirel.app.explore.video.list.BraviVelListFragment

/**
 * Scrolls the lesson list to the first item.
 */
class LessonListScroller(
    private val fragment: BraviVelListFragment,
) {
    /**
     * Waits 100 ms, then scrolls only if the list has a layout manager.
     */
    suspend fun scrollToTop() {
        // If the calling coroutine is cancelled during this delay, no scroll happens.
        delay(100)
        // A list with no layout manager yet is skipped rather than throwing.
        fragment.view?.findViewById<RecyclerView>(R.id.recycler)?.layoutManager?.scrollToPosition(/* position = */ 0)
    }
}
