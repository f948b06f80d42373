/*
 * Groups four one-argument callbacks chosen by kind. Kind 0 sets a graphics layer's Z rotation
 * from a state value. Kind 1 logs a screen name through the fragment's analytics tracker. Kind 2
 * records a measured height into an int state. Any other kind draws the captured indicator in its
 * rotated canvas frame. Both the argument and the captured object are cast per branch, so a wrong
 * pairing throws ClassCastException.
 */
package app.ui.collapsible

import androidx.compose.animation.h
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import app.ui.crossfade.readStateValue
import indicator.Indicators
import kotlin.NoWhenBranchMatchedException
import nl.syrirel.app.webview.WebViewFragment
import style.toDrawStyle

class IndicatorDrawers(
    val captured: Any?,
    val kind: Int
) :
    Function1<Any?, Any> {
    override operator fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> run {
                val graphicsLayerScope = arg as GraphicsLayerScope
                // The value readStateValue returns must be a Number and is converted to Float. For
                // example, an Int 90 becomes 90f degrees of rotation.
                graphicsLayerScope.rotationZ = (readStateValue(
                    captured as State<*>,
                    "\$chevronRotation\$delegate",
                    graphicsLayerScope,
                    "\$this\$graphicsLayer"
                ) as Number).toFloat()
                Unit
            }

            1 -> run {
                val screenName = arg as String?
                val fragment = captured as WebViewFragment
                // A null screen name is skipped without logging anything.
                if (screenName != null) {
                    fragment.analyticsTracker.value.logScreen(screenName)
                }
                Unit
            }

            2 -> run {
                val size = arg as IntSize
                val headerHeight = captured as MutableIntState
                // Only the height is kept, so a change that affects only the width leaves the
                // state as it was.
                headerHeight.intValue = size.height
                Unit
            }

            else -> run {
                val drawScope = arg as DrawScope
                val indicator = captured as Indicators.Indicator
                val center = drawScope.center
                val drawContext = drawScope.drawContext
                // The size before drawing is kept so it can be passed to h.c together with the
                // context once the shape is drawn.
                val previousSize = drawContext.size
                // Rotate the canvas around its centre before drawing the shape
                drawContext.canvas.save()
                drawContext.transform.rotate(indicator.rotation, center)
                val color = indicator.color
                val stroke = indicator.stroke
                // Dispatches on the shape's ordinal, so reordering the shape constants changes
                // what is drawn. Any ordinal above 2 throws.
                when (indicator.shape.ordinal) {
                    0 -> {
                        // The oval and the rectangle fill the whole draw area and use the
                        // indicator's stroke through toDrawStyle.
                        drawScope.drawOval(color, style = toDrawStyle(drawScope, stroke))
                    }

                    1 -> {
                        drawScope.drawRect(color, style = toDrawStyle(drawScope, stroke))
                    }

                    2 -> {
                        // The triangle runs from the top center to both bottom corners; on a 40x20
                        // area the points are (20,0), (40,20) and (0,20). No style is passed, so
                        // it is filled and the stroke is not used.
                        drawScope.drawPath(Path().apply {
                            this.moveTo(drawScope.size.width / 2f, 0f)
                            lineTo(drawScope.size.width, drawScope.size.height)
                            lineTo(0f, drawScope.size.height)
                            close()
                        }, color)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                h.c(drawContext, previousSize)
                Unit
            }
        }
    }
}
