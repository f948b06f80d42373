/*
 * Section rows of the list. The only one is a month header with a ready-made label.
 */
package schedule.list

sealed class Section : ListEntry.SectionEntry {
    data class MonthHeader(val monthYear: String) : Section()
}
