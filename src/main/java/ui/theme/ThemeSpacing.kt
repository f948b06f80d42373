/*
 * Shared spacing constant of four density-independent pixels for layouts.
 */
package ui.theme

import androidx.compose.ui.unit.dp

object ThemeSpacing {
    val smallSpacing = 4.dp
}
