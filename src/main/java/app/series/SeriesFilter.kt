/*
 * A named filter with its keyword and whether it is selected.
 */
package app.series

data class SeriesFilter(val name: String, val keyword: String, val isSelected: Boolean)
