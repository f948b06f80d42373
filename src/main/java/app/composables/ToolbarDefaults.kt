/*
 * Exposes one constant, a 56 dp header height, as a default.
 */
package app.composables

import androidx.compose.ui.unit.dp

object ToolbarDefaults {
    val HeaderHeight = 56.dp
}
