package feedback.source

/**
 * Holds one FeedbackSource; callers reach it directly through source.
 */
internal class FeedbackSourceHolderC(
    val source: FeedbackSource,
)
