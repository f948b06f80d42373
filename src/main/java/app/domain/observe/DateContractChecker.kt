package app.domain.observe

import kotlinx.datetime.LocalDate
import membership.user.Contract
import membership.user.ContractStatus

object DateContractChecker {
    fun containsDate(date: LocalDate, contracts: List<Contract>): Boolean {
        // Contracts that run now or are still to start.
        val contractFilter = { contract: Contract ->
            contract.status == ContractStatus.Current || contract.status == ContractStatus.NotStarted
        }
        // Both ends are inclusive; a null endDate leaves the period open-ended.
        val coversDate = { contract: Contract ->
            val endDate = contract.endDate
            date >= contract.startDate && (endDate == null || date <= endDate)
        }
        // True when at least one contract passes the filter and covers date. An empty list gives
        // false.
        return contracts.asSequence()
            .filter { contractFilter(it) as Boolean }
            .filter { coversDate(it) as Boolean }
            .count() > 0
    }
}
