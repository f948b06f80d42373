/*
 * A closed set of swap states; only one carries a message flag.
 */
package app.swap

sealed class SwapState {
  object Initial : SwapState()
  data class NoSwappableExerciseFound(val showNoExerciseFoundMessage: Boolean) : SwapState()
  object Ready : SwapState()
  object Done : SwapState()
}
