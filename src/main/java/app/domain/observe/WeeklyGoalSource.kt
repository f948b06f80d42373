/*
 * Wraps one FlowProvider, exposed as goalRepository.
 */
package app.domain.observe

import app.domain.profile.FlowProvider

class WeeklyGoalSource(
    val goalRepository: FlowProvider
)
