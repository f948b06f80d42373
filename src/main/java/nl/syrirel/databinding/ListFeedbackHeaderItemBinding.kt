package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import app.feedback3.FeedbackQuestionUiModel
import nl.syrirel.BR

/**
 * Binding of R.layout.list_feedback_header_item and R.layout.list_feedback_sub_header_item: the
 * label of the question below it.
 */
class ListFeedbackHeaderItemBinding(root: View) : ItemBinding(root, BR.question) {
    override fun bind() {
        (root as TextView).text = (value(BR.question) as FeedbackQuestionUiModel?)?.model?.label
    }
}
