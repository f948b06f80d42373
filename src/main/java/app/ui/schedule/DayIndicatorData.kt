/*
 * Works out the colour, elevation and horizontal offset of the selected-day indicator from the
 * tile width, the selected index and the selected tile.
 */
package app.ui.schedule

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Immutable
data class DayIndicatorData(
    val tileWidth: Dp,
    val selectedIndex: Int,
    val selectedDayTile: DayItem?,
    val indicatorColor: Color,
    val transparentColor: Color
) {
    fun resolveIndicatorColor(): Color {
        // When the selected tile is an in-contract selected day, the indicator becomes transparent
        // with zero elevation. Otherwise it uses indicatorColor and ActionButton.defaultElevation.
        return if (isSelectedDayVisible()) transparentColor else indicatorColor
    }

    fun resolveElevation(): Dp {
        return if (isSelectedDayVisible()) Dp(0f) else ActionButton.defaultElevation
    }

    fun computeOffset(): Dp {
        // The offset is tile width times index. For example, 48dp tiles with index 2 place the
        // indicator at 96dp, and index 0 places it at 0dp.
        return Dp(tileWidth.value * selectedIndex)
    }

    fun isSelectedDayVisible(): Boolean {
        val dayTile = selectedDayTile
        // A null tile counts as not visible, so the indicator then keeps its colour and elevation.
        return dayTile !== null && dayTile.day.isInContract && dayTile.selected
    }
}
