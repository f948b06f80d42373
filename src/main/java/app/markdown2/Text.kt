/*
 * Leaf node for plain text, holding column metadata and the literal string content.
 */
package app.markdown2

import androidx.compose.runtime.Immutable
import metadata.ColumnSpec

@Immutable
data class Text(
    val metadata: ColumnSpec,
    val content: String,
) : MarkdownNode()
