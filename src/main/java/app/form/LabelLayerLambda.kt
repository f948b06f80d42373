/*
 * Kind 0 acts as a graphics-layer block that moves and scales a label from two State values. Any
 * other kind hands a nullable rating to the controller's onNPSRatingGiven, returning Unit when
 * that callback is null.
 */
package app.form

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import app.feedback3.FeedbackQuestionUiModel
import nl.syrirel.app.feedback.dynamic.FeedbackFormController

@Suppress("unused")
class LabelLayerLambda(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> p1.let {
            val labelOffset = target as State<Offset>
            val labelScale = payload as State<Number>
            val graphicsLayer = it as GraphicsLayerScope
            // With the origin at the top-left corner, scaling keeps the label's corner where the
            // offset puts it. For example, with offset (12, 8) and scale 0.75 the label moves 12
            // right and 8 down and draws at three quarters size.
            graphicsLayer.transformOrigin = TransformOrigin(0F, 0F)
            graphicsLayer.translationX = labelOffset.value.x
            graphicsLayer.translationY = labelOffset.value.y
            graphicsLayer.scaleX = labelScale.value.toFloat()
            graphicsLayer.scaleY = labelScale.value.toFloat()
        }
        else -> (target as FeedbackFormController).onNPSRatingGiven?.invoke(
            payload as FeedbackQuestionUiModel.NPSRatingUIModel,
            p1 as Int?
        ) ?: Unit
    }
}
