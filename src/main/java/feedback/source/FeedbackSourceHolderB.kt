package feedback.source

/**
 * Wraps one FeedbackSource, exposed unchanged through the public source property.
 */
internal class FeedbackSourceHolderB(
    val source: FeedbackSource,
)
