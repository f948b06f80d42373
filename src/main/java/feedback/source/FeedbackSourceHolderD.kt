/*
 * Module-internal wrapper exposing one FeedbackSource; it declares no methods at all.
 */
package feedback.source

internal class FeedbackSourceHolderD(
    val source: FeedbackSource,
)
