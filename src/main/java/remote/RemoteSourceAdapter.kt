/*
 * Adapts a RemoteSource to ScheduleRepository by forwarding each call unchanged. The current
 * schedule maps to fetchTrainings, the summary to fetchSummary, and the selected venue to store,
 * including null ids.
 */
package remote

import app.awards2.Awards
import app.awards2.LanvoVik
import app.schedule.data.ScheduleRepository

class RemoteSourceAdapter(
    private val source: RemoteSource
) : ScheduleRepository {

    override suspend fun fetchCurrentSchedule(): LanvoVik {
        return source.fetchTrainings()
    }

    override suspend fun fetchScheduleSummary(): Awards {
        return source.fetchSummary()
    }

    override suspend fun saveSelectedVenue(venueId: String?) {
        source.store(venueId)
    }
}
