package app.ui.drag

import androidx.compose.material.ResistanceConfig
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.callbacks.Function2

/**
 * Stores the new anchors and configuration on [state], then lets it react to the anchor change.
 */
suspend fun updateSwipeable(
    state: ClickHandler<Any>,
    anchors: Map<Float, Any>,
    resistanceConfig: ResistanceConfig?,
    density: Density,
    thresholds: Function2<Any, Any, ThresholdConfig>,
    offset: Dp
) {
    // The old anchors are read before being overwritten so updateAnchors can compare them with the
    // new ones.
    val old = state.anchors.value
    state.anchors.value = anchors
    state.resistanceConfig.value = resistanceConfig
    state.thresholds.value = ThemeProvider(
        anchors,
        thresholds,
        density
    )
    // Converted with the given density, so 8.dp at density 2 stores 16f.
    state.offset.value = with(density) { offset.toPx() }
    // Runs last, after every new setting is already stored.
    state.updateAnchors(old, anchors)
}
