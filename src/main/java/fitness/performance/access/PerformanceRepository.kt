package fitness.performance.access

import W7.k
import widget.ScreenAction

/**
 * syncData and loadPerformance suspend; the observe functions return without suspending.
 */
interface PerformanceRepository {

    suspend fun syncData(): Unit

    fun observeChallenge(): k

    fun observeWeekStreak(): Unit

    suspend fun loadPerformance(): ScreenAction

    fun observeTimeInClub(): Unit
}
