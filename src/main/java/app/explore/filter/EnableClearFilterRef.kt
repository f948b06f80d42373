/*
 * Function object that tells a FilterClearToggle to enable filter clearing.
 */
package app.explore.filter

object EnableClearFilterRef: (FilterClearToggle) -> Unit {
    override fun invoke(clearToggle: FilterClearToggle) {
        clearToggle.enableClearFilter()
    }
}
