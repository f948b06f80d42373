/*
 * Computes where a dropdown menu popup appears next to its anchor. calculatePosition tries the
 * horizontal candidates, then the vertical ones, each in a fixed order, and takes the first that
 * fits inside the window. If none fits, it falls back to a fixed choice. The chosen rectangle goes
 * to onPositionCalculated before the top-left offset is returned. equals and hashCode compare
 * contentOffset, density and that callback, which every instance takes from the same shared value.
 */
package app.dropdown

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/**
 * The cast is unchecked because function type arguments are erased. It holds at runtime because
 * ModuleFactoryDispatcher is a two-argument function, and kind 0 only casts both rectangles and
 * returns Unit.
 */
@Suppress("UNCHECKED_CAST")
private val sharedOnPositionCalculated: (IntRect, IntRect) -> Unit = ModuleFactoryDispatcher(0) as (IntRect, IntRect) -> Unit

@Immutable
class DropdownMenuPositionProvider(val contentOffset: DpOffset, val density: Density) : PopupPositionProvider {
    val onPositionCalculated: (IntRect, IntRect) -> Unit = sharedOnPositionCalculated

    // Takes the first horizontal and vertical candidate that keeps the menu inside the window.
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        var returnedOffset: Int? = null
        var returnedOffset2: Int? = null
        // Space kept clear at the top and bottom edges, converted from 48 dp to pixels; at density
        // 1 it is 48 px.
        val verticalMargin = with(this.density) { 48.dp.roundToPx() }
        val contentOffsetX = with(this.density) { contentOffset.x.roundToPx() }
        val contentOffsetY = with(this.density) { contentOffset.y.roundToPx() }
        val leftToAnchorRight = anchorBounds.left + contentOffsetX
        val rightToAnchorRight = anchorBounds.right - contentOffsetX - popupContentSize.width
        val leftToWindowRight = windowSize.width - popupContentSize.width
        // Example, LTR, zero offset, window width 1080, popup width 400, anchor 800..1000: 800
        // fails because 800+400 exceeds 1080, then 1000-400=600 fits, so x is 600. The third
        // candidate pins the menu to 0 or to the right window edge.
        var tmp1 = if (layoutDirection == LayoutDirection.Ltr) {
            sequenceOf(leftToAnchorRight, rightToAnchorRight, if (anchorBounds.left < 0) 0 else leftToWindowRight)
        } else {
            sequenceOf(rightToAnchorRight, leftToAnchorRight, if (anchorBounds.right <= windowSize.width) 0 else leftToWindowRight)
        }
        val enumerator = tmp1.iterator()
        while (enumerator.hasNext()) {
            val offset = enumerator.next()
            if (offset >= 0 && offset + popupContentSize.width <= windowSize.width) {
                returnedOffset = offset
                break
            }
        }
        returnedOffset = returnedOffset ?: rightToAnchorRight
        val y1 = maxOf(anchorBounds.bottom + contentOffsetY, verticalMargin)
        val y2 = anchorBounds.top - contentOffsetY - popupContentSize.height
        val y3 = anchorBounds.top - popupContentSize.height / 2
        val y4 = windowSize.height - popupContentSize.height - verticalMargin
        tmp1 = sequenceOf(y1, y2, y3, y4)
        val enumerator1 = tmp1.iterator()
        while (enumerator1.hasNext()) {
            val offset2 = enumerator1.next()
            // Example with margin 48, window height 800, popup height 300, anchor 600..650: y1=650
            // fails because 950 exceeds 752, then y2=300 fits, so the menu opens above the anchor.
            if (offset2 >= verticalMargin && offset2 + popupContentSize.height <= windowSize.height - verticalMargin) {
                returnedOffset2 = offset2
                break
            }
        }
        // If no candidate fits, y2 still places the menu above the anchor, even though it then
        // crosses a margin.
        returnedOffset2 = returnedOffset2 ?: y2
        val menuRect = IntRect(returnedOffset, returnedOffset2, returnedOffset + popupContentSize.width, returnedOffset2 + popupContentSize.height)
        this.onPositionCalculated(anchorBounds, menuRect)
        return IntOffset(returnedOffset, returnedOffset2)
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is DropdownMenuPositionProvider -> return false
            else -> return when {
                this.contentOffset != other.contentOffset -> false
                this.density != other.density -> false
                // Every instance holds the same shared callback, so in practice only contentOffset
                // and density decide equality.
                this.onPositionCalculated != other.onPositionCalculated -> false
                else -> true
            }
        }
    }

    override fun hashCode(): Int {
        return (this.contentOffset.hashCode() * 31 + this.density.hashCode()) * 31 + this.onPositionCalculated.hashCode()
    }

    override fun toString(): String {
        return ("DropdownMenuPositionProvider(contentOffset=" + this.contentOffset + ", density=" + this.density + ", onPositionCalculated=" + this.onPositionCalculated + ")")
    }
}
