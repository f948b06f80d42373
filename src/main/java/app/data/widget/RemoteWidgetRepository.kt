/*
 * Implements the repository over injected collaborators: it caches an install flag and re-checks
 * it whenever collection starts, maps widget state from the first venue list, and hands scheduling
 * to the scheduler.
 */
package app.data.widget

import app.flow.FlowHolder
import scheduling.WidgetScheduler
import widget.ScreenAction
import app.venue2.VenuesObserver
import fitness.performance.access.PerformanceRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class RemoteWidgetRepository(
    private val stateMapper: WidgetStateMapper,
    private val itemsSource: VenuesObserver,
    private val widgetManager: WidgetScheduler,
    private val installChecker: WidgetInstallChecker,
    flowHolder: FlowHolder
) : PerformanceRepository {

    /**
     * Shared install flag, written by refreshWidgetInstallStatus and read by
     * observeIsWidgetInstalled.
     */
    private val installedState = flowHolder.toFlow<Boolean>()

    override suspend fun refreshWidgetInstallStatus() {
        installedState.set(installChecker.isInstalled())
    }

    /**
     * Only an exact true maps to true, so a null value in the state reads as not installed.
     */
    override fun observeIsWidgetInstalled(): Flow<Boolean> {
        // Re-check the install status each time collection starts
        return installedState.state
            .onStart { refreshWidgetInstallStatus() }
            .map { it == true }
    }

    override suspend fun fetchWidgetState(): ScreenAction = coroutineScope {
        // Suspends until the venue source emits, then uses only that first list and stops
        // collecting.
        val venue = itemsSource.observeVenues().first()
        return@coroutineScope stateMapper.mapToWidgetState(venue)
    }

    override fun observeWeekStreak() {
        widgetManager.schedule()
    }

    override fun observeTimeInClub() {
        widgetManager.cancel()
    }
}
