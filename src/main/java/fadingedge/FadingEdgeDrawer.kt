/*
 * Draws the content, then masks each requested edge with a transparent-to-black gradient in DstIn
 * blend mode, so the content fades out toward that edge. The depth of the fade is the animated
 * fraction times the layer's width or height. The fraction is read during drawing, so the mask
 * follows the animation as it runs. Instances are used as the drawWithContent lambda.
 */
package fadingedge

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class FadingEdgeDrawer(
    private val edges: Array<out SlideSide>,
    private val animatedFadeFraction: State<Float>,
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        // Content must be drawn first so that DstIn has destination pixels to mask.
        scope.drawContent()

        for (edge in edges) {
            val fraction = animatedFadeFraction.value
            val colors = listOf(Color.Transparent, Color.Black)

            when (edge) {
                SlideSide.End,
                SlideSide.Start,
                    -> {
                    // With width 200 and fraction 0.1, Start runs from 0 to 20 and End runs from
                    // 200 to 180. Past endX the gradient stays black, so the rest of the content
                    // is kept.
                    val startX = if (edge == SlideSide.Start) 0f else scope.size.width
                    val endX = when (edge) {
                        SlideSide.Start -> scope.size.width * fraction
                        else -> scope.size.width - scope.size.width * fraction
                    }

                    // DstIn keeps the content only as far as the source alpha allows. The
                    // transparent end therefore erases content at the edge, and the black end
                    // leaves it whole.
                    scope.drawRect(
                        brush = Brush.horizontalGradient(
                            colors,
                            startX = startX,
                            endX = endX,
                        ),
                        blendMode = BlendMode.DstIn,
                    )
                }

                SlideSide.Top,
                SlideSide.Bottom,
                    -> {
                    // The vertical case mirrors the horizontal one: Top fades over 0 to
                    // height×fraction, and Bottom fades from height back toward height minus that
                    // amount.
                    val startY = if (edge == SlideSide.Top) 0f else scope.size.height
                    val endY = when (edge) {
                        SlideSide.Top -> scope.size.height * fraction
                        else -> scope.size.height - scope.size.height * fraction
                    }

                    scope.drawRect(
                        brush = Brush.verticalGradient(
                            colors,
                            startY = startY,
                            endY = endY,
                        ),
                        blendMode = BlendMode.DstIn,
                    )
                }
            }
        }
    }
}
