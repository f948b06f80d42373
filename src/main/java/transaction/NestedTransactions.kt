package transaction

import m.g
import m.i

// Opens the transactions one inside the other and runs the block inside the innermost one.
suspend fun nestTransactions(transactions: List<g>, block: suspend MultiTransactionScope.() -> Unit, scopeTransactions: List<i>) {
    // An empty list runs the block with every transaction collected so far. Otherwise the first is
    // opened and the rest nest inside it.
    transactions.takeIf { it.isNotEmpty() }
        ?.first()
        ?.j(false) { transaction ->
            nestTransactions(transactions.drop(1), block, scopeTransactions + transaction)
        }
        ?: block(MultiTransactionScope(scopeTransactions))
}

/**
 * Argument order is nesting order, so the first transaction is the outermost.
 */
suspend fun nestAllTransactions(vararg transactions: g, block: suspend MultiTransactionScope.() -> Unit) {
    nestTransactions(transactions.asList(), block = block, scopeTransactions = emptyList())
}
