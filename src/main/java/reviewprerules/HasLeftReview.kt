package reviewprerules

import review.ReviewManager

/** Once the user has left a review, the app does not ask again. */
class HasLeftReview : ReviewRule {
    override val description = "HasLeftReview"

    override fun isSatisfied(manager: ReviewManager, key: String): Boolean = !manager.hasLeftReview
}
