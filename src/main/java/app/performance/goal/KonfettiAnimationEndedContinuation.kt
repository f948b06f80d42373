/*
 * Marks goal feedback as given by setting the UserGoalFeedbackGiven flag to true through the view
 * model's analytics object.
 */
package app.performance.goal

import flags.Flag
import kotlinx.coroutines.CoroutineScope

class KonfettiAnimationEndedContinuation(
    val viewModel: PerformanceGoalViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analytics.setFlag(Flag.UserGoalFeedbackGiven, true)
    }
}
