/*
 * Holds a single ChartAxisFactory, exposed read-only as axis.
 */
package app.performance.statistics

class ChartAxisHolder(
    val axis: ChartAxisFactory,
)
