/*
 * Combines name lookup and item listing in one suspending interface, which both delegates wrap.
 */
package app.store3

import app.invoice.Invoice
import app.invoice.InvoiceItem

interface Store {
	suspend fun find(name: String) : Invoice
	suspend fun list() : List<InvoiceItem>
}
