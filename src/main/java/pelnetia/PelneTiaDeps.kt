package pelnetia

import app.domain.observe.DateContractChecker
import app.domain.profile.FlowProvider
import app.flow2.FlowUpdate
import calendar.SelectableDay
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.runningFold
import kotlinx.datetime.Clock

/**
 * Dependencies to compute available date on this user
 */
internal class PelneTiaDeps(
    val timeSource: FlowProvider,
    val rules: DateContractChecker,
    val calendar: Clock
) {
    /**
     * The selectable days for the user's profile, computed again for each profile; a day that was
     * selected stays selected while the new days still hold it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observePelneTia(): Flow<List<SelectableDay>> =
        timeSource()
            .mapLatest { profile -> PelneTiaInvoke1()(profile) }
            .mapLatest { contracts -> PelneTiaInvoke2(this)(contracts) }
            .runningFold(null as FlowUpdate<List<SelectableDay>>?) { update, days ->
                FlowUpdate(update?.current ?: emptyList(), days)
            }
            .filterNotNull()
            .mapLatest { update -> PelneTiaInvoke3()(update) }
}
