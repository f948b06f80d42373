package app.ui.schedule

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.DpSize
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

@Stable
class SelectorState {
    val sizeState: MutableState<DpSize> = mutableStateOf(DpSize(ChartDimens.smallSize, ChartDimens.largeSize))

    val itemsState: MutableState<PersistentList<DayItem>> = mutableStateOf(persistentListOf())
    var interactionSources: List<MutableInteractionSource> = emptyList()

    /** Pixels per dp of the screen the tiles were last measured on. */
    var density: Float = 1f

    /**
     * derivedStateOf recomputes only when snapshot state it reads changes. Replacing
     * itemsState.value updates selectedItem. Reassigning interactionSources is a plain field write
     * and is not observed.
     */
    private val selectedState: State<DayItem?> = derivedStateOf { items.firstOrNull { it.selected } }
    val selectedItem: DayItem? get() = selectedState.value

    var items: PersistentList<DayItem>
        get() = itemsState.value
        set(value) { itemsState.value = value }

    /** Every tile gets the size of the largest one measured so far. */
    var itemSize: DpSize
        get() = sizeState.value
        set(value) { sizeState.value = value }

    /** The bounds, in pixels, of the tile at [index] in the row of equally sized tiles. */
    fun getPosition(index: Int): Rect {
        val width = itemSize.width.value * density
        return Rect(index * width, 0f, (index + 1) * width, itemSize.height.value * density)
    }
}
