package app.flag2

import feedback.source.FeedbackFlagSource

/**
 * Declares no members of its own; everything comes from FeedbackFlagSource.
 */
interface FlagSource : FeedbackFlagSource
