/*
 * Declares a suspending lookup that returns one Invoice for a given name.
 */
package app.store3

import app.invoice.Invoice

interface Finder {
	suspend fun find(name: String) : Invoice
}
