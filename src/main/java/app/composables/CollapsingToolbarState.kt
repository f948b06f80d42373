/*
 * Holds the state shared by the toolbar composables and the scroll connection: the measured full
 * height, the fraction of that height in use, and whether the header has scrolled out of the
 * window. The height offset is derived, so it follows changes to either input.
 */
package app.composables

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

@Stable
class CollapsingToolbarState(
    initialFraction: Float = 1f
) {
    val maxHeight: MutableIntState = mutableIntStateOf(0)
    val collapseFraction: MutableFloatState = mutableFloatStateOf(initialFraction)
    /**
     * While maxHeight is still 0 the offset stays 0 whatever the fraction; fraction 0.5 with
     * height 300 gives 150.
     */
    val heightOffset: State<Float> = derivedStateOf { collapseFraction.floatValue * maxHeight.intValue }
    val hasScrolledPast: MutableState<Boolean> = mutableStateOf(false)

    fun currentHeightOffset(): Float = heightOffset.value
}
