/*
 * Remembers, per receiver value, whether an expand state counts as collapsed, treating a null
 * state as collapsed too.
 */
package ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import performance.cell.ExpandState

@Composable
fun ExpandState?.isCollapsed(): Boolean {
    return  remember(this) { this == ExpandState.Collapsed || this == null }
}
