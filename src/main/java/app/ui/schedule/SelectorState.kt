package app.ui.schedule

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.DpSize
import app.ui.selector.DayItem
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

@Stable
class SelectorState {
    val sizeState: MutableState<DpSize> = mutableStateOf(DpSize(ChartDimens.smallSize, ChartDimens.largeSize))

    val itemsState: MutableState<PersistentList<DayItem>> = mutableStateOf(persistentListOf())
    var interactionSources: List<MutableInteractionSource> = emptyList()

    /**
     * derivedStateOf recomputes only when snapshot state it reads changes. Replacing
     * itemsState.value updates selectedItem. Reassigning interactionSources is a plain field write
     * and is not observed.
     */
    val canSelect: State<Any?> = derivedStateOf(StateSupplier(this, 0))
    val selectedItem: State<Any?> = derivedStateOf(ValueSupplier(this, 0))

    fun items(): PersistentList<DayItem> = itemsState.value

    fun size(): DpSize = sizeState.value
}
