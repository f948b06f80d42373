/*
 * Wraps the fetch in a cold flow: each call packs its arguments into a FetchScheduleCoroutine, and
 * each collection of the returned flow runs that fetch again from Loading.
 */
package schedule

import app.domain.Schedule
import app.schedule.state.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.LocalDate

internal class FetchScheduleReference(
    private val receiver: RemoteScheduleRepository
) {
    operator fun invoke(
        clubId: String,
        filterId: String?,
        forceRefresh: Boolean,
        venueId: String?,
        date: LocalDate
    ): Flow<Result<Schedule>> {
        val coroutine = FetchScheduleCoroutine(receiver, clubId, forceRefresh, date, filterId, venueId)
        return flow { coroutine.invokeSuspend(this) }
    }
}
