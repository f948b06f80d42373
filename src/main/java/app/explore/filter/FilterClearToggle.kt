/*
 * Receives the enable and disable clear-filter view actions.
 */
package app.explore.filter

interface FilterClearToggle {
    fun enableClearFilter()
    fun disableClearFilter()
}
