package app.invoice.api

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

/**
 * Contract for loading invoice details and exposing invoices as a stream.
 */
interface InvoiceRepository {

    suspend fun fetchInvoiceDetails(date: LocalDate)

    fun fetchInvoices(invoices: List<*>)

    fun invoicesFlow(): Flow<*>
}
