/*
 * Three callbacks chosen by kind: binding a ContainsQuery's id, setting a graphics layer's alpha
 * from a state value, and recording a confidence rating in the feedback view model.
 */
package app.venue.specialist

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.cash.sqldelight.db.SqlPreparedStatement
import app.ui.crossfade.readStateValue
import nl.syrirel.app.feedback.FeedbackActivity

class VenueQueryLambda(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            p1 as SqlPreparedStatement
            p1.bindString(0, (target as VenueQueries.ContainsQuery<*>).venueId)
        }
        1 -> {
            p1 as GraphicsLayerScope
            p1.alpha = (readStateValue(target as State<*>, "\$alpha\$delegate", p1, "\$this\$graphicsLayer") as Number).toFloat()
        }
        else -> {
            // toInt keeps the low 32 bits. The confidence is stored before updateSubmitEnabled
            // runs, so the submit check sees the new value.
            val rating = (p1 as Long).toInt()
            val viewModel = (target as FeedbackActivity).viewModel
            val state = viewModel.feedbackState
            state.confidence = rating
            viewModel.updateSubmitEnabled()
        }
    }
}
