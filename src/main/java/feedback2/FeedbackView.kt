package feedback2

import app.awards.Listener

/**
 * Screen commands; LinkedHashSet parameters keep categories and filters in insertion order.
 */
internal interface FeedbackView : Listener {
    fun showCategories(categories: LinkedHashSet<FeedbackCategory>)

    fun showFilters(filters: LinkedHashSet<FeedbackFilter>)

    fun showRating(score: Int)

    fun showLoading()

    fun setSubmitEnabled(enabled: Boolean)

    fun showErrorMessage(textResId: Int)

    fun close()
}
