/*
 * Screen operations that view-model code triggers via viewEvents; it inherits Listener, whose
 * onDismiss the submit coroutines call.
 */
package feedback2

import app.awards.Listener
import app.feedback2.Compliment
import app.feedback2.Improvement

interface FeedbackView : Listener {
    fun showCategories(categories: LinkedHashSet<Compliment>)

    fun showFilters(filters: LinkedHashSet<Improvement>)

    fun showRating(score: Int)

    fun showLoading()

    fun setSubmitEnabled(enabled: Boolean)

    fun showErrorMessage(textResId: Int)

    fun close()
}
