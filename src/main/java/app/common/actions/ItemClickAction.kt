/*
 * Binds one goal option to a click callback so it can be passed on as a no-argument action.
 */
package app.common.actions

import performance.model.PerformanceGoalOption

class ItemClickAction(
    private val onClick: (PerformanceGoalOption) -> Unit,
    private val item: PerformanceGoalOption
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }

}
