/*
 * Shows a flip-card digit by stacking four half-height pieces of text layouts in one Box: the
 * upper half of the current layout and the lower half of the next, then the upper half of the next
 * and the lower half of the current inside graphics layers. drawTextHighlight is a Spacer that
 * paints a layout behind itself through drawFlipCard, while drawTextLayoutPair sizes each piece
 * from the state's digit width and baseline.
 */
package app.feedback.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextLayoutResult
import app.lifecycle2.rememberIntDp
import app.theme2.ThemeLocals
import app.ui.modifier.bottomCornersOnly
import app.ui.modifier.topCornersOnly
import app.ui.schedule.FadeTransitionLambda
import app.ui.schedule.ReverseTransitionLambda

@Composable
fun drawTextHighlight(
    result: TextLayoutResult,
    offset: Offset,
    backgroundColor: Long,
    shape: Shape,
    flipped: Boolean,
    modifier: Modifier = Modifier,
) {
    // The Spacer has no content, so its size comes only from the modifier, and painting happens in
    // drawBehind on each draw pass.
    Spacer(
        modifier = modifier.drawBehind { drawFlipCard(flipped, backgroundColor, shape, result, offset) },
    )
}

@Composable
fun drawTextLayoutPair(
    state: FlipCardDigitCounterState,
    modifier: Modifier = Modifier,
    backgroundColor: Long = ThemeLocals.dimensLocal.current.flipCardBackground,
    upperShape: Shape = ThemeLocals.shapesLocal.current.flipCard.topCornersOnly(),
    lowerShape: Shape = ThemeLocals.shapesLocal.current.flipCard.bottomCornersOnly()
) {
    // The baseline serves both as each half's height and as the top padding of the lower halves,
    // so the two halves meet exactly at the baseline.
    val digitWidth = rememberIntDp(state.digitWidth)
    val baseLineY = rememberIntDp(state.baselineY)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Upper half of the current layout
        drawTextHighlight(
            result = state.currentLayout.value,
            offset = state.upperDigitLayer,
            backgroundColor = backgroundColor,
            shape = upperShape,
            flipped = true,
            modifier = Modifier
                .size(digitWidth, baseLineY),
        )

        // Lower half of the next layout
        drawTextHighlight(
            result = state.nextLayout,
            offset = state.lowerDigitLayer,
            backgroundColor = backgroundColor,
            shape = lowerShape,
            flipped = false,
            modifier = Modifier
                .padding(top = baseLineY)
                .size(digitWidth, baseLineY),
        )

        // Upper half of the next layout, drawn in a graphics layer driven by the state
        val upperLayerBlock = remember(state) { FadeTransitionLambda(state, 1) }
        // Composed after the static halves so it draws over them; the layer block is remembered
        // per state, so recompositions reuse the same block.
        drawTextHighlight(
            result = state.nextLayout,
            offset = state.upperDigitLayer,
            backgroundColor = backgroundColor,
            shape = upperShape,
            flipped = true,
            modifier = Modifier
                .graphicsLayer(upperLayerBlock)
                .size(digitWidth, baseLineY),
        )

        // Lower half of the current layout, drawn in a graphics layer driven by the state
        val lowerLayerBlock = remember(state) { ReverseTransitionLambda(state, 1) }
        // Padding comes before graphicsLayer, so the layer's transforms act on the area below the
        // baseline rather than on the padded space.
        drawTextHighlight(
            result = state.currentLayout.value,
            offset = state.lowerDigitLayer,
            backgroundColor = backgroundColor,
            shape = lowerShape,
            flipped = false,
            modifier = Modifier
                .padding(top = baseLineY)
                .graphicsLayer(lowerLayerBlock)
                .size(digitWidth, baseLineY),
        )
    }
}
