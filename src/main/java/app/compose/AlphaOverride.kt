package app.compose

/**
 * An alpha that a layer multiplies into its own animated alpha, e.g. to dim a whole group.
 */
data class AlphaOverride(val alpha: Float)
