/*
 * Turns text with double-asterisk markers into styled text. parseBoldSegments splits the string
 * into Highlighted and Normal BarLabel pieces. rememberStyledText applies a SpanStyle to the
 * Highlighted pieces and caches the AnnotatedString per text and style. BoldText builds that style
 * from the theme's highlight color.
 */
package app.statusbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.theme2.ThemeLocals
import chart.label.BarLabel

object BoldMarkup {
  fun parseBoldSegments(text: String): ArrayList<BarLabel> {
    val segments = ArrayList<BarLabel>()
    var remaining = text

    while (remaining.isNotEmpty()) {
      // For "a**b**c" the first pass yields Normal "a" and leaves "**b**c". The second strips the
      // opening marker, takes "b" as Highlighted and drops the closing two characters. The third
      // yields Normal "c".
      val isBold = remaining.startsWith("**")
      if (isBold) {
        remaining = remaining.removePrefix("**")
      }

      val markerIndex = remaining.indexOf("**")
      val content =
        if (markerIndex < 0) {
          remaining
        } else {
          remaining.take(markerIndex)
        }

      segments +=
        if (isBold) {
          BarLabel.Highlighted(content)
        } else {
          BarLabel.Normal(content)
        }

      remaining = remaining.drop(content.length)
      // An unclosed marker still yields a Highlighted piece running to the end, and dropping two
      // from the empty rest leaves it empty.
      if (isBold) {
        remaining = remaining.drop(2)
      }
    }

    return segments
  }

  @Composable
  fun rememberStyledText(
    text: String,
    style: SpanStyle,
  ): AnnotatedString =
    remember(
      text,
      style,
    ) {
      buildAnnotatedString {
        val segments = parseBoldSegments(text)
        segments.forEach { segment ->
          val bold = segment is BarLabel.Highlighted
          if (bold) {
            pushStyle(style)
          }
          append(segment.value)
          if (bold) {
            pop()
          }
        }
      }
    }

  @Composable
  fun BoldText(
    text: String,
    color: Color = ThemeLocals.dimensLocal.current.highlightColor,
  ): AnnotatedString = rememberStyledText(text, SpanStyle(color = color))
}
