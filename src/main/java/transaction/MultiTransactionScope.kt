/*
 * Wraps several i values in one value that itself implements i.
 */
package transaction

import m.i

data class MultiTransactionScope(
    val transactions: List<i>,
) : i
