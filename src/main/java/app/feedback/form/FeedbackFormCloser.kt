/*
 * Adapts the feedback form fragment to Dismissable, so that calling close() dismisses the
 * fragment.
 */
package app.feedback.form

import feedback.form.Dismissable
import nl.syrirel.app.feedback.dynamic.FeedbackFormFragment

internal class FeedbackFormCloser(private val fragment: FeedbackFormFragment): Dismissable {
    override fun close() {
        fragment.dismiss()
    }
}
