/*
 * Builds RoundedCornerShape copies with one pair of corners squared off, reusing the radii of the
 * receiver's top corners.
 */
package app.ui.modifier

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

/**
 * The top radii move to the bottom, so 8dp top corners give a square top and 8dp bottom corners;
 * the receiver's bottom radii are dropped.
 */
@Stable
fun RoundedCornerShape.moveTopCornersToBottom(): RoundedCornerShape {
    return RoundedCornerShape(
        topStart = CornerSize(0.dp),
        topEnd = CornerSize(0.dp),
        bottomStart = this.topStart,
        bottomEnd = this.topEnd
    )
}

@Stable
fun RoundedCornerShape.keepTopCorners(): RoundedCornerShape {
    return RoundedCornerShape(
        topStart = this.topStart,
        topEnd = this.topEnd,
        bottomStart = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp)
    )
}
