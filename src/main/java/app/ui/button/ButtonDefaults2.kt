/*
 * Holds the shared circle shape and one-dp border width used by the clickable button boxes.
 */
package app.ui.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ButtonDefaults2 {
    val CircleShape: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape
    val BorderWidth: Dp = 1.dp
}
