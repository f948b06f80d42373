/*
 * Builds fourteen consecutive days starting today in the Amsterdam zone, marks whether each is in
 * contract, and selects only the first.
 */
package pelnetia

import app.datetime.atZone
import app.zone2.AmsterdamTimeZone
import calendar.SelectableDay
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.plus
import membership.user.Contract

/**
 * Convert input contracts to PelneTia list
 */
internal class PelneTiaInvoke2(
    private val dependencies: PelneTiaDeps
) {
    suspend operator fun invoke(contracts: List<Contract>?): List<SelectableDay> {
        val now = dependencies.calendar.now().atZone(AmsterdamTimeZone.amsterdamZone)
        val selectableContractDays = 14

        return buildList(selectableContractDays) {
            repeat(selectableContractDays) {
                // Offsets run from 0 to 13 days, so the first entry is today.
                val nextIdx = now.plus(DatePeriod(0, 0, it))
                // With null contracts every day counts as in contract; otherwise
                // DateContractChecker decides for this day against the whole contract list.
                val isSelectable = if (contracts == null) {
                    true
                } else {
                    dependencies.rules.containsDate(nextIdx, contracts)
                }

                add(
                    SelectableDay(
                        date = nextIdx,
                        isInContract = isSelectable,
                        isSelected = it == 0
                    )
                )
            }
        }
    }
}
