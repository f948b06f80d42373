/*
 * Bundles the inputs for grid measurement: available size, placeables, cell transition
 * configuration and whether the grid was already initialized.
 */
package performancestatistics

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.collections.immutable.ImmutableList as PersistentList
import performance.cell.PerformanceCellsTransitionUIModel

data class PerformanceStatisticsGridMeasurerContext(
    override val density: Float,
    override val fontScale: Float,
    val size: IntSize,
    val items: PersistentList<Placeable>,
    val configuration: PerformanceCellsTransitionUIModel,
    val gridWasInitialized: Boolean,
) : Density
