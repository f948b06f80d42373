/*
 * Carries a FeedbackSource in a read-only property, with no methods of its own.
 */
package feedback.source

class FeedbackSourceHolderC(
    val source: FeedbackSource,
)
