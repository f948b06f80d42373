package reviewrules

import review.ReviewManager
import reviewprerules.ReviewRule

/** The event must have happened at least [minimumCount] times. */
class MinimumCountRule(private val minimumCount: Int = 3) : ReviewRule {
    override val description = "MinimumCountRule with minimum required count of $minimumCount"

    override fun isSatisfied(manager: ReviewManager, key: String): Boolean =
        manager.eventCount(key) >= minimumCount
}
