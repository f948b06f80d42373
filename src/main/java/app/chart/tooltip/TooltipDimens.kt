package app.chart.tooltip

import app.theme2.Spacing

object TooltipDimens {
    /**
     * Tracks Spacing.large, so changing that theme value resizes this too.
     */
    val size = Spacing.large
}
