package reviewrules

import android.content.Context
import review.ReviewManager
import reviewprerules.ReviewRule

/**
 * Close rule: once the prompt for its event is closed, the prompt counts as shown, so the
 * HasShownReviewRule keeps it from coming back.
 */
class CloseListener(context: Context) : ReviewRule {
    override val description = "CloseListener"

    override fun isSatisfied(manager: ReviewManager, key: String): Boolean {
        manager.hasShownReview = true
        return true
    }
}
