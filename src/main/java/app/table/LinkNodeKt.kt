/*
 * Renders a link text node's child nodes as clickable annotated text, using the kind style's text
 * style and padding.
 */
package app.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import markdown.ast.LinkTextNode
import style.KindStyle
import app.ui.lazylist.applyPadding

@Composable
fun LinkNode(
    node: LinkTextNode,
    style: KindStyle,
    modifier: Modifier = Modifier
) {
  AnnotatedLinkText(
      nodes = node.nodes,
      style = style.textStyle,
      modifier = modifier.applyPadding(style.padding),
  )
}
