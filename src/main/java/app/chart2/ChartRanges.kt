/*
 * Defines the hours 6 through 22 inclusive with step 1, which is seventeen values.
 */
package app.chart2

object ChartRanges {
    val hourRange = IntProgression.fromClosedRange(
        6,
        22,
        1
    )
}
