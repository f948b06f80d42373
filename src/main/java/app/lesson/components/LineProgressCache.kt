/*
 * Acts as a function from CacheDrawScope to DrawResult, the shape drawWithCache accepts, and on
 * each cache build it installs a LineProgressDrawer for the underline.
 */
package app.lesson.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult

internal class LineProgressCache(
  private val isUnderline: Boolean,
  private val lineColor: Color,
  private val textLayoutResult: MutableState<TextLayoutResult?>,
  private val lineProgress: State<Float>
) : (CacheDrawScope) -> DrawResult {

  /**
   * The drawer gets the State holders rather than their values, so it reads layout and progress at
   * draw time.
   */
  override fun invoke(scope: CacheDrawScope): DrawResult {
    return scope.onDrawWithContent(
      block = LineProgressDrawer(
        isUnderline,
        lineColor,
        textLayoutResult,
        lineProgress
      )
    )
  }
}
