package app.filters

import app.filter2.Filter

/**
 * Display labels of a filter: its value, and the group it belongs to.
 */
interface FilterLabelProvider {
    fun getLabel(filter: Filter): String

    fun getGroupLabel(filter: Filter): String
}
