/*
 * Holds three callbacks picked by caseIndex, with primary and secondary cast differently in each
 * branch: a graphics-layer transform, a throwable handler and a click handler for a series item.
 */
package app.ui.compose

import android.view.View
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import app.animation.OverlayAnimator
import app.explore.series2.ExploreSeriesController2
import d8.c_2
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class ExploreSeriesLambda(
    val caseIndex: Int,
    val primary: Any,
    val secondary: Any,
) : Function1<Any, Any> {

    override fun invoke(input: Any): Any {
        when (this.caseIndex) {
            0 -> {
                val graphicsLayer = input as GraphicsLayerScope
                val scale = this.primary as State<Float>
                val offsetX = this.secondary as State<Dp>
                graphicsLayer.scaleX = scale.value
                graphicsLayer.scaleY = scale.value
                // The same scale is applied to both axes. The Dp offset is converted to pixels
                // with the layer's density and then negated, so a positive offset moves the
                // content left.
                graphicsLayer.translationX = -with(graphicsLayer) { offsetX.value.toPx() }
                return Unit
            }
            1 -> {
                // The throwable is only cast; the branch then passes the secondary's p to the
                // primary's c.
                input as Throwable
                val lock = this.primary as c_2
                val owner = this.secondary as c_2.a_2
                lock.c(owner.p)
                return Unit
            }
            else -> {
                val view = input as View
                val clickedItem = this.primary as ExploreSeriesUIModel
                val exploreSeriesController = this.secondary as ExploreSeriesController2
                // An item can skip the overlay animation, but the controller is told about the
                // click either way.
                if (!clickedItem.skipClickAnimation) {
                    OverlayAnimator.animateOverlay(view)
                }
                exploreSeriesController.onItemAction(clickedItem)
                return Unit
            }
        }
    }
}
