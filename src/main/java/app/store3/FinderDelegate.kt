/*
 * Implements Finder by passing each name unchanged to the wrapped Store's find.
 */
package app.store3

import app.invoice.Invoice

class FinderDelegate(
	private val source: Store
) : Finder {

	override suspend fun find(name: String): Invoice = source.find(name)
}
