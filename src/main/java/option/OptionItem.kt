package option

/**
 * An entry of a list the user picks from.
 */
sealed class OptionItem {

    /**
     * An entry that can be selected, carrying the data it stands for.
     */
    data class Selectable<out T>(val data: T, val isSelected: Boolean = false) : OptionItem()
}
