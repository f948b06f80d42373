/*
 * Auto-scrolls a carousel toward stopPosition. The first scroll event schedules a smooth scroll
 * after startDelayMs; each later event cancels the pending scroll and reschedules after
 * stopDelayMs, until the last visible item is stopPosition and the listener removes itself. It
 * also acts as a touch listener that never consumes touches.
 */
package jaldania

import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import nl.syrirel.app.generic.view.recyclerview.layoutmanager.AutoScrollingLinearLayoutManager
import app.scroll.BaseScrollListener

@StabilityInferred(parameters = 0)
class ScrollHandler(
  val stopPosition: Int,
  val scope: LifecycleCoroutineScope?
) : BaseScrollListener(), RecyclerView.OnItemTouchListener {

  val startDelayMs = 500L
  val stopDelayMs = 6000L
  var scrollJob: Job? = null
  var started: Boolean = false

  fun scheduleScroll(view: RecyclerView, delayInMs: Long) {
    // Cancelling first keeps at most one pending scroll; with a null scope nothing is scheduled
    // and scrollJob becomes null.
    scrollJob?.cancel()
    scrollJob = scope?.launchWhenStarted {
      delay(delayInMs)
      view.smoothScrollToPosition(stopPosition)
    }
  }

  override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
    // Lets the parent intercept touches again.
    rv.parent.requestDisallowInterceptTouchEvent(false)
    return false
  }

  override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
  }

  override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
  }

  override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(view, dx, dy)
    if (!started) {
      scheduleScroll(view, startDelayMs)
      started = true
    } else {
      scrollJob?.cancel()
      val lastVisible =
        (view.layoutManager as? AutoScrollingLinearLayoutManager)?.findLastVisibleItemPosition()
      // With stopPosition 5 and last visible item 3, the scroll is rescheduled after 6000 ms.
      if (lastVisible == stopPosition) {
        view.removeOnScrollListener(this)
      } else {
        scheduleScroll(view, stopDelayMs)
      }
    }
  }
}
