package pelnetia

import app.domain.observe.DateContractChecker
import app.domain.profile.FlowProvider
import kotlinx.datetime.Clock

/**
 * Dependencies to compute available date on this user
 */
internal class PelneTiaDeps(
    val timeSource: FlowProvider,
    val rules: DateContractChecker,
    val calendar: Clock
)
