package app.schedule.data

import app.awards2.Awards
import app.awards2.LanvoVik

/**
 * The member's awards: the recent ones (not seen yet), the overview by category, and marking an
 * award as seen.
 */
interface ScheduleRepository {

    suspend fun fetchCurrentSchedule(): LanvoVik

    suspend fun fetchScheduleSummary(): Awards

    suspend fun saveSelectedVenue(venueId: String?)
}
