/*
 * Draws an underline under each line of laid-out text, on top of the content, from a cached draw
 * scope. Each bar starts at the left edge and spans lineProgress of the drawn width. It is
 * centered between the line's top and bottom, shifted down by half the gap.
 */
package app.ui.modifier

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.lesson.components.LessonDefaults
import kotlin.math.ceil

fun CacheDrawScope.UnderlineDrawWithCache(
    enabled: Boolean,
    textLayoutResult: () -> TextLayoutResult?,
    lineColor: Color,
    lineProgress: State<Float>,
): DrawResult = onDrawWithContent {
    // The content is drawn first so the underlines sit over the text.
    drawContent()

    if (!enabled) return@onDrawWithContent

    val textLayout = textLayoutResult()
    // Without a layout there are no line positions, so only the content is drawn.
    if (textLayout == null) return@onDrawWithContent

    for (i in 0 until textLayout.lineCount) {
        val lineTop = textLayout.getLineTop(i)
        val lineBottom = textLayout.getLineBottom(i)

        // Rounding the stroke up to whole pixels gives every bar an integer height.
        val strokeSize = ceil(LessonDefaults.strokeWidth.toPx())
        val underlineGap = 3.dp.toPx()
        // With line height 40px, stroke 3px and gap 6px, y = lineTop + (40 - 3 + 6) / 2 = lineTop + 21.5px.
        // A progress of 0.5 on a 200px width draws 100px.
        drawRect(
            color = lineColor,
            topLeft = Offset(
                x = 0f,
                y = lineTop + (lineBottom - lineTop - strokeSize + underlineGap) / 2,
            ),
            size = Size(
                width = lineProgress.value * size.width,
                height = strokeSize,
            ),
        )
    }
}
