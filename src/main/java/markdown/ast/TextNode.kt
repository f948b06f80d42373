/*
 * Block that wraps a single MarkdownNode as its text, plus metadata.
 */
package markdown.ast

import androidx.compose.runtime.Immutable
import app.markdown2.MarkdownNode
import metadata.ColumnSpec

@Immutable
data class TextNode(
    override val metadata: ColumnSpec,
    val text: MarkdownNode,
) : BlockNode()
