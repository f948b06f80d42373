/*
 * Separator rows. The line is an object, so every use shares one instance.
 */
package schedule.list

sealed class Separator : ListEntry.SeparatorEntry {
    object SeparatorLine : Separator()
}
