/*
 * Empty class carrying the Compose runtime's inferred-stability annotation.
 */
package app.compose.stability

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ComposeStabilityMarker
