/*
 * Sealed marker hierarchy that sorts list rows into body, section and separator kinds.
 */
package schedule.list

sealed interface ListEntry {

    sealed interface BodyEntry : ListEntry

    sealed interface SectionEntry : ListEntry

    sealed interface SeparatorEntry : ListEntry
}
