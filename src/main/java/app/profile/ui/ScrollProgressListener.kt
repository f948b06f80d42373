package app.profile.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

class ScrollProgressListener(
    val offsetPx: Float,
    val scrollProgress: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Goes from 0 to 1 while the element's top moves from offsetPx + 2 * height up to offsetPx + height
        val triggerY = coordinates.positionInRoot().y - offsetPx - coordinates.size.height
        val targetY = coordinates.size.height
        
        // Height 100, offset 50: top at 250 gives 0, at 200 gives 0.5, at 150 or above gives 1.
        scrollProgress.floatValue = (1f - (triggerY / targetY)).coerceIn(0f, 1f)
    }
}
