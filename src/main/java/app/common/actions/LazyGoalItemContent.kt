/*
 * Item content for the goal options LazyColumn. For each index the list asks for, it looks up that
 * option and shows it as a full-width clickable row.
 */
package app.common.actions

import M7.b_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import performance.model.PerformanceGoalOption

class LazyGoalItemContent(
    private val items: b_2<PerformanceGoalOption>,
    private val onItemClick: Function1<PerformanceGoalOption, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // The index comes from the lazy list and must lie within the bounds of items.
        val item = items[p2]
        // The click action is remembered per callback and item, so a row keeps the same handler
        // until either changes.
        ClickableRow(
            option = item,
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onItemClick, item) { ItemClickAction(onItemClick, item) }
        )
    }
}
