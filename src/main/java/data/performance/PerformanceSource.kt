/*
 * Local store of weekly performance by date: fetchPerformance writes, observePerformance streams a
 * nullable map.
 */
package data.performance

import fitness.performance.Performance
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate

interface PerformanceSource {
    fun observePerformance(): StateFlow<Map<LocalDate, Performance>?>

    fun fetchPerformance(
        localDate: LocalDate,
        performance: Performance,
    )
}
