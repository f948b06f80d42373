package app.performance2

import fitness.performance.Performance
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

/**
 * The member's performance per week: the weeks fetched so far, oldest first, and a fetch of the
 * week that starts on a given day (time in club included).
 */
interface WeeklyTimeSource {

    fun observeUserPerformance(): Flow<List<Performance>>

    suspend fun fetchTimeInClub(weekStart: LocalDate)
}
