package reviewrules

import review.ReviewManager
import reviewprerules.ReviewRule

/** The prompt is shown at most once. */
class HasShownReviewRule : ReviewRule {
    override val description = "HasShownReviewRule"

    override fun isSatisfied(manager: ReviewManager, key: String): Boolean = !manager.hasShownReview
}
