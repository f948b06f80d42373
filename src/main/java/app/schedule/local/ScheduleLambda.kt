/*
 * Holds two function objects: a mapper that sets the selection in a filter list, and a draw step
 * that puts an indicator bar over composed content.
 */
package app.schedule.local

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.domain.ScheduleFilter
import app.ui.schedule.SpacingDimens

class ScheduleLambda(private val selectedId: String?)
    :(List<ScheduleFilter>?) -> List<ScheduleFilter>? {
    override fun invoke(it: List<ScheduleFilter>?): List<ScheduleFilter>? {
        // For ids "a" and "b" with selectedId "b", "a" becomes unselected and "b" selected; a null
        // list stays null.
        return it?.map { filter -> filter.copy(isSelected = filter.id == selectedId) }
    }

}

class IndicatorDrawer(private val indicatorColor: State<Color>) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // The content is drawn first, so the bar is painted on top of it.
        scope.drawContent()
        // Indicator bar along the left edge over the full content height
        scope.drawRect(
            color = indicatorColor.value,
            size = Size(with(scope) { SpacingDimens.indicatorWidth.toPx() }, scope.size.height),
        )
    }
}
