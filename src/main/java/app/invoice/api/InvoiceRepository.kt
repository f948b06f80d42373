package app.invoice.api

import history.History
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import nl.syrirel.domain.training.model.Training

/**
 * Contract for the booking history: marks favorites on it, pages in older months and exposes it
 * as a stream.
 */
interface InvoiceRepository {

    suspend fun synchronizeHistory(month: LocalDate)

    fun fetchInvoices(favorites: List<Training>)

    fun observeHistory(): Flow<History>
}
