package app.domain.observe

import kotlinx.datetime.LocalDate
import membership.user.Contract
import membership.user.ContractStatus

object DateContractChecker {
    fun containsDate(date: LocalDate, contracts: List<Contract>): Boolean {
        // True when at least one current or not yet started contract covers date. An empty list
        // gives false.
        return contracts.asSequence()
            .filter { it.status == ContractStatus.Current || it.status == ContractStatus.NotStarted }
            // Both ends are inclusive; a null endDate leaves the period open-ended.
            .filter { date >= it.startDate && (it.endDate == null || date <= it.endDate!!) }
            .count() > 0
    }
}
