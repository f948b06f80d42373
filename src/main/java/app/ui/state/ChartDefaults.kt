package app.ui.state

import app.rotation.ChartGeometry

/**
 * Default configuration for the chart panel.
 */
object ChartDefaults {

    /**
     * The default bounds defining the style of the chart.
     */
    val chartStyle = ChartGeometry.ChartBounds(
        tl = ChartGeometry.ChartPoint(0.0, 0.0),
        bit = ChartGeometry.ChartPoint(1.0, 0.0),
    )
}
