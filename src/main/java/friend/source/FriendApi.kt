/*
 * Declares suspending calls that fetch one Invoice by id or all InvoiceItem entries.
 */
package friend.source

import app.invoice.Invoice
import app.invoice.InvoiceItem

interface FriendApi {
    suspend fun fetchInvoice(id: String): Invoice
    suspend fun fetchInvoices(): List<InvoiceItem>
}
