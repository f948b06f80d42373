package fitness.performance.access

import kotlinx.coroutines.flow.Flow
import widget.ScreenAction

/**
 * refreshWidgetInstallStatus and fetchWidgetState suspend; the other functions return without
 * suspending.
 */
interface PerformanceRepository {

    suspend fun refreshWidgetInstallStatus(): Unit

    fun observeIsWidgetInstalled(): Flow<Boolean>

    fun observeWeekStreak(): Unit

    suspend fun fetchWidgetState(): ScreenAction

    fun observeTimeInClub(): Unit
}
