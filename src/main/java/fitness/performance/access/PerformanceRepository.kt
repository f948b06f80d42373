package fitness.performance.access

import W7.k
import app.result.z_2
import widget.ScreenAction

/**
 * syncData and loadPerformance suspend; the observe functions return without suspending.
 */
interface PerformanceRepository {

    suspend fun syncData(): z_2

    fun observeChallenge(): k

    fun observeWeekStreak(): z_2

    suspend fun loadPerformance(): ScreenAction

    fun observeTimeInClub(): z_2
}
