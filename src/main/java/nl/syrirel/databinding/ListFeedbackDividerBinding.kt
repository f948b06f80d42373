package nl.syrirel.databinding

import android.view.View

/** Binding of R.layout.list_feedback_divider: the feedback form's section line, without variables. */
class ListFeedbackDividerBinding(root: View) : ItemBinding(root) {
    override fun bind() = Unit
}
