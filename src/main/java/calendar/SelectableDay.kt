/*
 * A calendar day with contract and selection flags; withSelected returns a changed copy.
 */
package calendar

import kotlinx.datetime.LocalDate

data class SelectableDay(
    val date: LocalDate,
    val isInContract: Boolean,
    val isSelected: Boolean
) {
    fun withSelected(selected: Boolean) = copy(isSelected = selected)
}
