/*
 * Adapts a FriendApi to the Store interface, forwarding find to fetchInvoice and list to
 * fetchInvoices unchanged.
 */
package friend.source

import app.invoice.Invoice
import app.invoice.InvoiceItem
import app.store3.Store

internal class FriendApiAdapter(
    private val delegate: FriendApi,
) : Store {

    override suspend fun find(id: String): Invoice = delegate.fetchInvoice(id)

    override suspend fun list(): List<InvoiceItem> = delegate.fetchInvoices()
}
