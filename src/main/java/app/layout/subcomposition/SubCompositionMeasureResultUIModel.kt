/*
 * Bundles the measured Placeables with the parent's Constraints in one data class marked
 * @Immutable for Compose.
 */
package app.layout.subcomposition

import androidx.compose.runtime.Immutable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlinx.collections.immutable.PersistentList

@Immutable
data class SubCompositionMeasureResultUIModel(
    val items: PersistentList<Placeable>,
    val parentConstraints: Constraints,
)
