package options

import option.OptionItem

/**
 * Wraps this value as a selectable entry, not selected unless told.
 */
fun <T> T.toSelectable(isSelected: Boolean = false): OptionItem.Selectable<T> =
    OptionItem.Selectable(this, isSelected)
