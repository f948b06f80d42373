/*
 * Dispatches one of four unrelated callbacks chosen by kind. Each branch casts its argument and
 * its target to the types that branch expects, so a wrong pairing throws ClassCastException.
 */
package app.venue.specialist

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.geometry.Offset
import androidx.core.view.children
import app.cash.sqldelight.db.SqlPreparedStatement
import app.composables.list.IndexListState
import app.feedback.events.ViewEventLambda
import nl.syrirel.R
import nl.syrirel.app.feedback.FeedbackActivity
import nl.syrirel.app.feedback.dynamic.FeedbackFormFragment
import nl.syrirel.app.feedback.dynamic.view.FeedbackOpenQuestionView

class FeedbackLambda(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            p1 as SqlPreparedStatement
            // Fills the single placeholder of the select-by-id statement with the query's venue
            // id.
            p1.bindString(0, (target as VenueQueries.SelectQuery<*>).venueId)
        }
        1 -> {
            p1 as Offset
            (target as IndexListState).expanded.value = true
        }
        2 -> {
            p1 as OnBackPressedCallback
            val viewModel = (target as FeedbackActivity).viewModel
            // Forwards the back press to the view model as event 2.
            viewModel.viewEvents.send(ViewEventLambda(2))
        }
        else -> {
            val hasFocus = p1 as Boolean
            (target as FeedbackFormFragment).run {
                if (hasFocus) {
                    val headerHeight =
                        resources.getDimensionPixelSize(R.dimen.card_margin_medium) +
                            resources.getDimensionPixelSize(R.dimen.header_height)
                    // Example: anchor top 400, margin 16 and header 56 give a limit of 472. At
                    // scrollY 300 the view scrolls to 483; at scrollY 500 it is left alone.
                    // Gaining focus therefore only ever scrolls down.
                    val scrollLimit = binding.scrollAnchor.getTop() + headerHeight
                    if (binding.scrollView.scrollY <= scrollLimit) {
                        binding.scrollView.scrollTo(0, scrollLimit + 11)
                    }
                } else {
                    // On focus loss, clears focus from every open-question input in the form;
                    // other child views, and ones without a binding, are skipped.
                    for (child in binding.formList.children) {
                        if (child is FeedbackOpenQuestionView) {
                            val editText = child.binding?.input
                            if (editText != null) {
                                editText.clearFocus()
                            }
                        }
                    }
                }

                Unit
            }
        }
    }
}
