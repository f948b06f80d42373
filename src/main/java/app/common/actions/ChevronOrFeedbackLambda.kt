/*
 * Packs two unrelated callbacks into one callable, chosen by kind at construction. Each branch
 * casts the untyped source, payload and argument to the types it needs, so pairing a kind with the
 * wrong arguments throws ClassCastException when invoked.
 */
package app.common.actions

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.feedback2.FeedbackAnswer
import app.feedback3.FeedbackQuestionUiModel
import nl.syrirel.app.feedback.dynamic.FeedbackFormController

// Kind 0 rotates and fades the chevron; any other kind forwards a closed answer to the form controller.
class ChevronOrFeedbackLambda(
    private val kind: Int,
    private val source: Any?,
    private val payload: Any?,
) : Function1<Any?, Any?> {
    /**
     * In the else branch, the safe call returns null without doing anything when the controller
     * has no closed-answer handler set.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val s = p1 as GraphicsLayerScope
            s.rotationZ = ((source as State<*>).value as Number).toFloat()
            s.alpha = (payload as MutableFloatState).floatValue
            Unit
        }
        else -> (source as FeedbackFormController).onClosedQuestionAnswered?.invoke(
            payload as FeedbackQuestionUiModel.ClosedUIModel,
            p1 as FeedbackAnswer,
        )
    }
}
