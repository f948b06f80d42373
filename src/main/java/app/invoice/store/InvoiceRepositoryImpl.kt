/*
 * Holds performances keyed by date in a FlowHolder-backed flow, whose state is exposed for
 * observing.
 */
package app.invoice.store

import app.flow.FlowHolder
import data.performance.PerformanceSource
import fitness.performance.Performance
import kotlinx.datetime.LocalDate

class InvoiceRepositoryImpl(
    initialInvoice: FlowHolder
) : PerformanceSource {

    val store = initialInvoice.toFlow<Map<LocalDate, Performance>>()

    override fun fetchPerformance(
        date: LocalDate,
        performance: Performance
    ) {
        // A null map counts as empty, and a repeated date overwrites its entry.
        store.modify { it.orEmpty() + (date to performance) }
    }

    override fun observePerformance() = store.state
}
