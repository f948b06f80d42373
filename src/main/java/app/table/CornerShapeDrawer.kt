/*
 * Builds the cache-draw step for a styled cell: it reshapes the style's corners, then hands the
 * result to a DecorationDrawer that paints behind the content.
 */
package app.table

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import style.ButtonStyle

internal class CornerShapeDrawer internal constructor(
  val style: ButtonStyle,
  val topRounded: Boolean,
  val bottomRounded: Boolean,
  val colorIndex: Int
) : (CacheDrawScope) -> DrawResult {

  override fun invoke(scope: CacheDrawScope): DrawResult {
    val corner = style.shape
    // Corners on an edge not flagged rounded become zero-size; with topRounded true and
    // bottomRounded false, only the two top corners keep the style's radius.
    val newShape = corner.copy(
      topStart = if (topRounded) corner.topStart else CornerSize(
          0f),
      topEnd = if (topRounded) corner.topEnd else CornerSize(0f),
      bottomEnd = if (bottomRounded) corner.bottomEnd else CornerSize(
          0f
      ),
      bottomStart = if (bottomRounded) corner.bottomStart else CornerSize(
          0f
      ),
    )
    return scope
        .onDrawBehind(DecorationDrawer(
          style = style,
          colorIndex = colorIndex,
          shape = newShape))
  }
}
