package app.ui4

import androidx.compose.runtime.Stable

/**
 * Marker interface for any screen that aims to draw edge-to-edge under the system bars.
 */
@Stable
interface EdgeToEdgeFragment
