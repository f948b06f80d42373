/*
 * Node for italic text, holding column metadata and its nested child nodes.
 */
package app.markdown2

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import metadata.ColumnSpec

@Immutable
data class Italic(
    val metadata: ColumnSpec,
    val children: PersistentList<MarkdownNode>,
) : MarkdownNode()
