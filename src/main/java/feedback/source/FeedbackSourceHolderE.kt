/*
 * Module-internal holder of a single FeedbackSource, offering no behaviour beyond it.
 */
package feedback.source

internal class FeedbackSourceHolderE(
    val source: FeedbackSource,
)
