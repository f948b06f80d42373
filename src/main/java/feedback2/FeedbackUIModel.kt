/*
 * Screen model set by loadFeedbackCoroutine; class availability defaults to false.
 */
package feedback2

import app.activity.ActivityDetails

internal data class FeedbackUIModel(
    val activityDetails: ActivityDetails,
    val isClassFeedbackAvailable: Boolean = false,
)
