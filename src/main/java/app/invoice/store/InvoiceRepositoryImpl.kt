package app.invoice.store

import app.storage.StoreOwner
import app.store.Store
import data.performance.PerformanceSource
import f8.j
import fitness.performance.Performance

class InvoiceRepositoryImpl(
    initialInvoice: StoreOwner
) : PerformanceSource {

    val store = Store<j, Performance>(initialInvoice.scope)

    init {
        // Runs after the store exists, because property initializers execute before this init
        // block.
        initialInvoice.start()
    }

    override fun fetchPerformance(
        date: j,
        performance: Performance
    ) {
        store.put(date, performance)
    }

    override fun observePerformance() = store.values
}
