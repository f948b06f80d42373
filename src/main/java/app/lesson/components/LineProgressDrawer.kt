/*
 * Draws the content, then paints one bar per laid-out text line, each as wide as the draw area
 * times the current progress, so moving lineProgress from 0 to 1 grows every bar across the full
 * width.
 */
package app.lesson.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

internal class LineProgressDrawer(
  private val isUnderline: Boolean,
  private val lineColor: Color,
  private val textLayoutResult: MutableState<TextLayoutResult?>,
  private val lineProgress: State<Float>,
) : (ContentDrawScope) -> Unit {

  override fun invoke(scope: ContentDrawScope) {
    with(scope) {
      drawContent()

      if (!isUnderline) return

      // Only the content is drawn until a text layout has been stored in the state.
      val textLayoutResult = textLayoutResult.value ?: return

      for (index in 0 until textLayoutResult.lineCount) {
        val lineTop = textLayoutResult.getLineTop(index)
        val lineBottom = textLayoutResult.getLineBottom(index)
        // Rounded up to whole pixels; for example, a 1.5 px stroke becomes a 2 px bar.
        val lineWidth = ceil(LessonDefaults.strokeWidth.toPx())
        // Centres the bar in the line box, shifted down by half of 3dp: a line from 0 to 40 px,
        // with a 2 px bar and 3dp at 6 px, gives y = (40 - 2 + 6) / 2 = 22.
        val lineOffset = Offset(
          x = 0f,
          y = lineTop + (lineBottom - lineTop - lineWidth + 3.dp.toPx()) / 2
        )

        // At progress 0.5 and a width of 300 px the bar is 150 px, starting at x = 0 on every
        // line, whatever that line's text length.
        val targetValue = size.width * lineProgress.value
        drawRect(
          color = lineColor,
          topLeft = lineOffset,
          size = Size(
            width = targetValue,
            height = lineWidth
          )
        )
      }
    }
  }
}
