/*
 * Wraps a single FeedbackSource in a public read-only property, nothing more.
 */
package feedback.source

class FeedbackSourceHolder(
    val source: FeedbackSource,
)
