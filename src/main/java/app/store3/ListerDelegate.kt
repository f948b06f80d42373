/*
 * Implements Lister by returning whatever list the wrapped Store's list call produces.
 */
package app.store3

import app.invoice.InvoiceItem

class ListerDelegate(
	private val source: Store
) : Lister {

	override suspend fun list(): List<InvoiceItem> = source.list()
}
