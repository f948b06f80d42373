package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Corner shapes by size, for screens that clip outside composition-local theming. */
object AppShapes {
    val ShapeXs = RoundedCornerShape(4.dp)
    val ShapeMd = RoundedCornerShape(12.dp)
}
