package app.composables.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/**
 * The state of a fast-scroll index: whether the index is being dragged, where the finger is, and
 * the index last jumped to.
 */
@Stable
class IndexListState {
    val isScrolling: MutableState<Boolean> = mutableStateOf(false)
    val selectedIndex: MutableState<String?> = mutableStateOf(null)
    val touchPosition: MutableState<Offset?> = mutableStateOf(null)

    fun onDragStart(touchStart: Offset) {
        touchPosition.value = touchStart
        isScrolling.value = true
    }

    fun onDrag(dragAmount: Offset) {
        touchPosition.value = (touchPosition.value ?: Offset.Zero) + dragAmount
    }

    fun onDragEnd() {
        isScrolling.value = false
        touchPosition.value = null
    }
}

/** The vertical span of one index label in the index column. */
data class IndexBounds(val top: Float, val bottom: Float) {
    operator fun contains(y: Float): Boolean = y >= top && y < bottom
}
