/*
 * Runs each time a carousel model binds. It applies spacing, installs an auto-scrolling horizontal
 * layout manager restored to the slot of handler.positions at position, and after a delay re-arms
 * scrollHandler. Scroll listeners are cleared, and the touch listener is removed before being
 * added, so repeated binds do not register either twice.
 */
package jaldania

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui5.CarouselSpacing
import com.airbnb.epoxy.Carousel as h
import com.airbnb.epoxy.CarouselModel_ as i
import com.airbnb.epoxy.OnModelBoundListener
import kotlinx.coroutines.delay
import nl.syrirel.app.generic.view.recyclerview.layoutmanager.AutoScrollingLinearLayoutManager

class ScrollRestorer(
  val handler: JaldaNiaProgramsHandler,
  val constraints: CarouselSpacing,
  val scrollSpeed: Float,
  val scrollHandler: ScrollHandler,
  val position: Int
) : OnModelBoundListener<i, h> {

  override fun onModelBound(model: i?, rv: h?, modelPosition: Int) {
    JaldaNiaProgramsHandler.applyConstraints(rv, constraints)

    rv?.run {
      clearOnScrollListeners()
      // An existing auto-scrolling manager is kept, so its scroll state survives rebinding.
      if (layoutManager !is AutoScrollingLinearLayoutManager) {
        context?.let {
          val exploreMeLayoutManager =
            AutoScrollingLinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
          exploreMeLayoutManager.scrollSpeed = scrollSpeed
          // Restore the saved scroll position before attaching the layout manager
          val restore = this@ScrollRestorer.handler.positions.getOrNull(position)
          // getOrNull yields null for a position outside the saved slots, leaving the manager at
          // its start.
          if (restore != null) {
            exploreMeLayoutManager.scrollToPositionWithOffset(
              restore.position,
              restore.offset
            )
          }
          layoutManager = exploreMeLayoutManager
        }
      }

      this@ScrollRestorer.handler.isScrollPending = true
      val isLaidOut = (parent as? ViewGroup)?.isLaidOut == true
      // onUpdate runs only when the parent is already laid out.
      if (isLaidOut && this@ScrollRestorer.handler.isScrollPending == true) {
        this@ScrollRestorer.handler.onUpdate.invoke()
      }

      this@ScrollRestorer.handler.scope?.launchWhenStarted {
        // Waits 800 ms, counted only while the lifecycle is started, before listening for scrolls;
        // resetting started makes the next scroll event count as the first.
        delay(800)
        addOnScrollListener(scrollHandler)
        scrollHandler.started = false
        scrollHandler.scheduleScroll(this@run, scrollHandler.startDelayMs)
      }
    }
    rv?.removeOnItemTouchListener(scrollHandler)
    rv?.addOnItemTouchListener(scrollHandler)
  }
}
