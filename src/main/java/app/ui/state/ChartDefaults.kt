package app.ui.state

import nl.dionsegijn.konfetti.core.Position

/**
 * Default configuration for the chart panel.
 */
object ChartDefaults {

    /**
     * The default bounds defining the style of the chart.
     */
    val chartStyle = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0))
}
