/*
 * Turns markdown nodes into clickable text: the current renderer's annotator builds an
 * AnnotatedString with table-cell styles, and ClickableText forwards taps to a LinkClickHandler
 * that opens links.
 */
package app.table

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.markdown2.MarkdownNode
import render.LocalMarkdownRenderer
import style.LocalAppTextStyles

@Composable
fun AnnotatedLinkText(
  nodes: kotlinx.collections.immutable.ImmutableList<out MarkdownNode>,
  style: TextStyle,
  modifier: Modifier = Modifier,
  onTextLayout: (TextLayoutResult) -> Unit = {},
) {
  val cellStyles = LocalAppTextStyles.current.TableCell
  val text =
      LocalMarkdownRenderer.current.annotator.annotate(nodes, cellStyles)
  val uriHandler = LocalUriHandler.current
  ClickableText(
      modifier = modifier,
      text = text,
      style = style,
      onTextLayout = onTextLayout,
      onClick = LinkClickHandler(text, uriHandler),
  )
}
