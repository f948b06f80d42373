/*
 * Holds minimum and maximum pixel bounds plus a threshold predicate.
 */
package app.ui.model

import androidx.annotation.Px

class ScrollThresholdConfig(
    @Px val minPx: Int,
    @Px val maxPx: Int,
    val predicate: (value: Int, threshold: Int) -> Boolean,
)
