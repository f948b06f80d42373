/*
 * Holds one observable float fraction, 1f by default, for other code to read and write.
 */
package app.backdrop

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf

@Stable
class CollapseState(initial: Float = 1f) {
    val fraction = mutableFloatStateOf(initial)
}
