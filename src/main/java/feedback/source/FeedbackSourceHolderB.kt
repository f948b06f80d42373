/*
 * Wraps one FeedbackSource as its only property and adds no behaviour.
 */
package feedback.source

class FeedbackSourceHolderB(
    val source: FeedbackSource,
)
