/*
 * Builds a composable modifier function. It animates the fade depth toward fadeSize while visible
 * and toward 0 when not. It then attaches a FadingEdgeDrawer that reads this animated value on
 * every draw.
 */
package fadingedge

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer

public class FadingEdgeModifier(
    private val visible: Boolean,
    private val fadeSize: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val edges: Array<out SlideSide>,
) : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(
        modifier: Modifier,
    ): Modifier {
        // The drawer uses this value as a fraction of the width or height. A fadeSize of 0.1 fades
        // the outer tenth, and hiding animates it to 0, which removes the fade.
        val animatedFadeFraction = animateFloatAsState(
            targetValue = if (visible) fadeSize else 0f,
            animationSpec = animationSpec,
            label = "Fading edge transition",
        )

        // The added graphics layer wraps the drawing that follows, so the DstIn mask is applied to
        // this content's layer.
        return modifier.graphicsLayer { }
            .drawWithContent(
                FadingEdgeDrawer(edges, animatedFadeFraction),
            )
    }
}
