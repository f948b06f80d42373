package feedback.source

/**
 * Holds a single FeedbackSource and adds no behaviour of its own.
 */
internal class FeedbackSourceHolder(
    val source: FeedbackSource,
)
