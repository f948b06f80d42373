package app.statusbar

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import chart.label.BarLabel

/** The text with its "**"-marked parts in [boldStyle] (see BoldMarkup) and the markers removed. */
fun String.parseBoldSpans(boldStyle: SpanStyle): AnnotatedString = buildAnnotatedString {
    for (segment in BoldMarkup.parseBoldSegments(this@parseBoldSpans)) {
        when (segment) {
            is BarLabel.Highlighted -> withStyle(boldStyle) { append(segment.value) }
            is BarLabel.Normal -> append(segment.value)
        }
    }
}
