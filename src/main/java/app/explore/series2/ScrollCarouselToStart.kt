/*
 * After a one-second suspend, jumps a carousel to item 0; a null carousel or layout manager skips
 * the jump.
 */
package app.explore.series2

import com.airbnb.epoxy.Carousel
import kotlinx.coroutines.delay

suspend fun scrollCarouselToStart(recyclerView: Carousel?) {
    delay(1000)
    recyclerView?.layoutManager?.scrollToPosition(0)
}
