/*
 * Holds the fixed 8dp gap that sizes the chart label's dot.
 */
package app.chart.tooltip

import androidx.compose.ui.unit.dp

object TooltipSpacing {
    val gap = 8.dp
}
