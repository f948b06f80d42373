/*
 * Holds the measured chart, metric and goal cells, each possibly null, plus the parent's
 * constrained width and height.
 */
package performancestatistics

import app.measure.NodeMeasureResult

data class PerformanceStatisticsGridMeasureResultUIModel(
    val chartCell: NodeMeasureResult?,
    val metricCell: NodeMeasureResult?,
    val goalCell: NodeMeasureResult?,
    val parentConstrainedWidth: Int,
    val parentConstrainedHeight: Int,
)
