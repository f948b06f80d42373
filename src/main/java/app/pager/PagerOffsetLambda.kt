/*
 * Supplies a graphicsLayer block that moves one pager page sideways by a fraction of its width
 * against its scroll offset. The offset is read from the pager state each time the layer runs.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope

class PagerOffsetLambda(
    private val pagerState: PagerState,
    private val page: Int,
) : (GraphicsLayerScope) -> Unit {

  override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
    val offsetDistanceInPages = pagerState.getOffsetDistanceInPages(page)
    val widthScrolled = graphicsLayerScope.size.width * offsetDistanceInPages
    val parallaxWidthScrolled = widthScrolled * -.4f
    // For example, with width 1000 and offset -0.5, 500 × 0.4 gives 200; with offset +0.5 the
    // result is -200, which is clamped to 0, so the page stays put.
    val parallaxWidthScrolledMin = maxOf(parallaxWidthScrolled, 0f)
    graphicsLayerScope.translationX = parallaxWidthScrolledMin
  }
}
