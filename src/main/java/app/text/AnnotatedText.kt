package app.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml

/**
 * The text of a string resource with its HTML markup (bold, italic, links) turned into styled
 * spans; links take [linkColor].
 */
@Composable
fun rememberAnnotatedText(text: String, linkColor: Color = Color.Unspecified): AnnotatedString =
    remember(text, linkColor) {
        AnnotatedString.fromHtml(text, TextLinkStyles(SpanStyle(color = linkColor)))
    }
