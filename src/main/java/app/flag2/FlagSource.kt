/*
 * Marks local flag sources as feedback flag sources, adding no members.
 */
package app.flag2

import feedback.source.FlagSource as FeedbackFlagSource

interface FlagSource : FeedbackFlagSource
