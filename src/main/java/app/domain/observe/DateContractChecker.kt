package app.domain.observe

import app.contracts.ContractFilter
import kotlinx.datetime.LocalDate
import membership.user.Contract

object DateContractChecker {
    fun containsDate(date: LocalDate, contracts: List<Contract>): Boolean {
        val contractFilter = ContractFilter(1)
        val coversDate = ObserveLambda(date, 0)
        // True when at least one contract passes the filter and covers date. An empty list gives
        // false.
        return contracts.asSequence()
            .filter { contractFilter(it) as Boolean }
            .filter { coversDate(it) as Boolean }
            .count() > 0
    }
}
