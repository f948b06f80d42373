/*
 * Node for a paragraph's text, grouping its child nodes with column metadata.
 */
package app.markdown2

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import metadata.ColumnSpec

@Immutable
data class ParagraphText(
    val metadata: ColumnSpec,
    val children: PersistentList<MarkdownNode>,
) : MarkdownNode()
