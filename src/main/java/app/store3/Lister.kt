/*
 * Declares a suspending call that returns a list of InvoiceItem entries.
 */
package app.store3

import app.invoice.InvoiceItem

interface Lister {
	suspend fun list() : List<InvoiceItem>
}
