package app.invoice.api

import V7.Z_2
import f8.j

/**
 * Contract for loading invoice details and exposing invoices as a stream.
 */
interface InvoiceRepository {

    suspend fun fetchInvoiceDetails(date: j)

    fun fetchInvoices(invoices: List<*>)

    fun invoicesFlow(): Z_2<*>
}
