package app.classes.details

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

/** Lifts the layer and, unless [shadowOnly], slides it down by the animated fraction of its height. */
class GraphicsTranslationLambda(
    val shadowOnly: Boolean,
    val translationFraction: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(p1: GraphicsLayerScope) {
        // The 12 dp value is converted with the layer's density.
        p1.shadowElevation = with(p1) { 12.dp.toPx() }
        // A layer 200 px high at fraction 0.25 shifts down 50 px.
        if (!shadowOnly) p1.translationY = p1.size.height * translationFraction.value
    }
}
