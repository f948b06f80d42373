/*
 * Supplies weekly performance data. The first collection refreshes three weeks, then switches to
 * the local source's stream and sorts each map newest first. Each refresh turns its date into the
 * Monday that starts the week. It then goes through a keyed timed cache, which runs the remote
 * fetch and writes the result into the source. That write updates the observed stream.
 * fetchTimeInClub forces that refresh for a single week.
 */
package data.performance

import app.cache2.CacheControllerRegistry
import app.cache2.CacheWindow
import app.cache2.KeyedTimedCache
import app.cache2.TimedCache
import app.performance2.WeeklyTimeSource
import app.suspend.SuspendAction
import app.zone2.AmsterdamTimeZone
import dates.shift
import dates.startOfWeek
import dates.today
import fitness.performance.Performance
import java.time.DayOfWeek
import java.util.TreeMap
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate

class PerformanceRepositoryImpl(
    private val remoteSource: SuspendAction,
    private val source: PerformanceSource,
    private val clock: Clock,
    controllers: CacheControllerRegistry,
) : WeeklyTimeSource {
    
    /**
     * Keyed by the Monday that starts each week, so every date in one week shares one entry and
     * its 5-minute staleness setting.
     */
    private val store = KeyedTimedCache<LocalDate>(
        controllers,
        staleAfter = 5.minutes,
    )
    
    private val nearFuture = TimedCache(
        controllers,
        staleAfter = 5.minutes,
        expireAfter = CacheWindow.defaultRetryDelay,
    )
    
    override fun observeUserPerformance() =
        flow {
            // The three-week refresh finishes before the source is observed. The emitted value
            // only triggers the switch, and a refresh failure reaches the collector.
            emit(refreshThreeWeekPerformance(false))
        }.flatMapLatest {
            source.observePerformance()
        }.mapLatest {
            // Values come out ordered by their date keys under the given comparator, this week first.
            val treeMap = TreeMap<LocalDate, Performance>(reverseOrder<LocalDate>())
            // A null map from the source gives an empty list, not a null one.
            treeMap.putAll(it.orEmpty())
            treeMap.values.toList()
        }
    
    override suspend fun fetchTimeInClub(weekStart: LocalDate) {
        // Forces the cache to fetch. Any date in the week works, because refreshPerformance turns
        // it into that week's Monday.
        refreshPerformance(weekStart, true)
    }
    
    // Refreshes the current week and the two weeks before it in parallel.
    private suspend fun refreshThreeWeekPerformance(force: Boolean) =
        coroutineScope {
            val today = LocalDate.today(AmsterdamTimeZone.amsterdamZone, clock)
            // Offsets of 7 and 14 days back reach the last two weeks, whatever weekday today is.
            val lastWeek = today.shift(days = -7)
            val weekBefore = today.shift(days = -14)
            
            // If one refresh throws, coroutineScope cancels the other two and rethrows.
            awaitAll(
                async { refreshPerformance(today, force) },
                async { refreshPerformance(lastWeek, force) },
                async { refreshPerformance(weekBefore, force) },
            )
        }
    
    suspend fun refreshPerformance(
        date: LocalDate,
        force: Boolean,
    ) {
        // A Wednesday and the following Sunday both map to the same preceding Monday.
        val weekStart = date.startOfWeek(DayOfWeek.MONDAY)
        store.fetch(weekStart, forceRefresh = force) {
            // The remote result is handed to the source, which emits it through
            // observePerformance.
            val performance = remoteSource.execute(weekStart)
            source.fetchPerformance(weekStart, performance)
        }
    }
}
