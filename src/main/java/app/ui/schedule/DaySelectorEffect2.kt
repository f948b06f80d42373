/*
 * Keeps an index state in step with a selector's chosen item, and suspends until its coroutine is
 * cancelled.
 */
package app.ui.schedule

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest

// Mirrors the selector's current selection into [selectedIndex], ignoring selections without a usable day.
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun launchSelection(
    selector: SelectorState,
    selectedIndex: MutableIntState
) {
    // Skipped selections and items absent from items (index -1) leave the previous index in place.
    val indexFlow = snapshotFlow { selector.selectedItem }.filter {
        val day = it?.day
        day != null && !day.isInContract
    }.mapLatest {
        selector.items.indexOf(it)
    }.filter { it != -1 }

    indexFlow.collectLatest {
        selectedIndex.intValue = it
    }
}
