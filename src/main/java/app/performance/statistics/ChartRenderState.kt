/*
 * Groups a DurationFormatter, a ChartAxisHolder and a StringProvider as read-only values.
 */
package app.performance.statistics

import app.performance.DurationFormatter
import app.performance.StringProvider

class ChartRenderState(
    val dataSource: DurationFormatter,
    val axisHolder: ChartAxisHolder,
    val style: StringProvider
)
