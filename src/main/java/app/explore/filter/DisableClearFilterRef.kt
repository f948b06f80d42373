/*
 * Function object that tells a FilterClearToggle to disable filter clearing.
 */
package app.explore.filter

object DisableClearFilterRef: (FilterClearToggle) -> Unit {
    override fun invoke(clearToggle: FilterClearToggle) {
        clearToggle.disableClearFilter()
    }
}
