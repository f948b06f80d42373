/*
 * Bundles a position and an offset into one immutable value.
 */
package app.ui.model

data class ScrollPositionConfiguration(
    val position: Int,
    val offset: Int
)
