package calendar

import f8.j

data class SelectableDay(
    val date: j,
    val isInContract: Boolean,
    val isSelected: Boolean
) {
    /**
     * Returns a new copy; this instance and its date stay unchanged.
     */
    fun withSelected(selected: Boolean) = copy(isSelected = selected)
}
