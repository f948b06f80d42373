package app.chart2

import G7.i

object ChartRanges {
    val hourRange = i(
        6,
        22,
        1
    )
}
