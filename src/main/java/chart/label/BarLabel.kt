/*
 * A bar label string in one of two variants, Normal or Highlighted.
 */
package chart.label

sealed class BarLabel {
    abstract val value: String
    data class Normal(override val value: String) : BarLabel()
    data class Highlighted(override val value: String) : BarLabel()
}
