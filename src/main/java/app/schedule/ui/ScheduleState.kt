package app.schedule.ui

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

/**
 * Where the schedule's content sits on screen, below the header: its top in the root's pixels
 * and its height. The screen updates it from the content's layout callback.
 */
@Stable
class ScheduleState {
    var contentTop by mutableFloatStateOf(0f)
        private set
    var contentHeight by mutableIntStateOf(0)
        private set

    fun update(coordinates: LayoutCoordinates) {
        contentTop = coordinates.positionInRoot().y
        contentHeight = coordinates.size.height
    }
}
