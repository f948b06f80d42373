package reviewprerules

import review.ReviewManager

/** One condition for asking for a review. */
interface ReviewRule {
    /** The rule as the review log names it. */
    val description: String

    /** True when this rule allows the prompt for the event [key]. */
    fun isSatisfied(manager: ReviewManager, key: String): Boolean
}
