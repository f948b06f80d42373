/*
 * Adds one lazy list item per goal option to the given LazyListScope, and LazyGoalItemContent
 * renders each index through itemContent.
 */
package app.common.actions

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.ImmutableList
import performance.model.PerformanceGoalOption

class GoalListBuilder(
    private val options: ImmutableList<PerformanceGoalOption>,
    private val itemContent: (PerformanceGoalOption) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An empty options list adds no items.
        scope.items(count = options.size, itemContent = LazyGoalItemContent(options, itemContent))
    }

}
