package review

import reviewprerules.ReviewRule

/** Rules kept per event key; a key's list is made on its first rule. */
class ReviewRules {
    val rules: MutableMap<String, MutableList<ReviewRule>> = HashMap()

    fun addRule(event: ReviewEvent, rule: ReviewRule) {
        rules.getOrPut(event.name) { ArrayList() }.add(rule)
        ReviewManager.logger.log("Registered ${rule.description} for event ${event.name}")
    }
}
