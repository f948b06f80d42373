package jaldania

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.J_2
import com.airbnb.epoxy.h
import com.airbnb.epoxy.i
import kotlinx.coroutines.delay
import nl.syrirel.app.generic.view.recyclerview.layoutmanager.AutoScrollingLinearLayoutManager

class ScrollRestorer(
  val handler: JaldaNiaProgramsHandler,
  val constraints: h.b_2,
  val scrollSpeed: Float,
  val scrollHandler: ScrollHandler,
  val position: Int
) : J_2<i, h> {

  /**
   * Reapplies constraints, installs an auto-scrolling horizontal layout manager at the saved
   * position, then arms auto-scroll.
   */
  override fun c(model: i?, rv: h?, modelPosition: Int) {
    JaldaNiaProgramsHandler.applyConstraints(rv, constraints)

    rv?.run {
      clearOnScrollListeners()
      // Skipped when the manager already auto-scrolls, so a rebind keeps its current scroll state.
      if (layoutManager !is AutoScrollingLinearLayoutManager) {
        context?.let {
          val exploreMeLayoutManager =
            AutoScrollingLinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
          exploreMeLayoutManager.scrollSpeed = scrollSpeed
          // Restore the saved scroll position before attaching the layout manager
          val restore = handler.positions.getOrNull(position)
          if (restore != null) {
            exploreMeLayoutManager.scrollToPositionWithOffset(
              restore.position,
              restore.offset
            )
            layoutManager = exploreMeLayoutManager
          }
        }
      }

      handler.isScrollPending = true
      val isLaidOut = (parent as? ViewGroup)?.isLaidOut == true
      if (isLaidOut && handler.isScrollPending == true) {
        handler.onUpdate.invoke()
      }

      // Runs only while the lifecycle is started. The listener is added after 800 ms, so earlier
      // scroll events are not seen.
      handler.scope?.launchWhenStarted {
        delay(800)
        addOnScrollListener(scrollHandler)
        // Reset so the next scroll event schedules the start delay again.
        scrollHandler.started = false
        scrollHandler.scheduleScroll(this@run, scrollHandler.startDelayMs)
      }
    }
    rv?.addOnItemTouchListener(scrollHandler)
  }
}
