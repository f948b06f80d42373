/*
 * Paints a cell's background and start-edge border bar behind its content. The fill uses the given
 * corner shape and a color picked from the style's palette by index, while the border is a plain
 * rectangle as tall as the cell.
 */
package app.table

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.isSpecified
import style.ButtonStyle

internal class DecorationDrawer internal constructor(
  val style: ButtonStyle,
  val colorIndex: Int,
  val shape: CornerBasedShape
) : (DrawScope) -> Unit {

  override fun invoke(scope: DrawScope) {
    val colors = style.colors
    // The index wraps around the palette, so index 5 with three colors picks colors[2]; an
    // Unspecified entry means no fill is drawn.
    val color = colors[colorIndex % colors.size].takeIf { it != Color.Unspecified }
    if (color != null) {
      scope.drawOutline(
          outline = shape.createOutline(
              size = scope.size,
              layoutDirection = scope.layoutDirection,
              density = Density(
                  fontScale = scope.fontScale,
                  density = scope.density)),
          color = color)
    }
    val hasWidth = style.borderWidth.isSpecified
    // Both a specified width and a specified color are needed, otherwise no bar is drawn.
    if (hasWidth && style.borderColor != Color.Unspecified) {
      val w = scope.toPx(style.borderWidth)
      // The border bar sits on the start edge of the layout direction.
      val topLeft: Offset = when (scope.layoutDirection) {
        LayoutDirection.Ltr -> Offset.Zero
        LayoutDirection.Rtl -> Offset(scope.size.width - w, 0f)
      }
      scope.drawRect(
          color = style.borderColor,
          topLeft = topLeft,
          size = Size(w, scope.size.height))
    }
  }
}
