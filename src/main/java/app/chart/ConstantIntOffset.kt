/*
 * Shifts content by a fixed pixel offset that is applied at placement.
 */
package app.chart

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

internal fun Modifier.tooltipPlacement(offset: IntOffset): Modifier = this.offset { offset }
