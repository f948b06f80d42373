/*
 * Node for subscript text, holding column metadata and its nested child nodes.
 */
package app.markdown2

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import metadata.ColumnSpec

@Immutable
data class Subscript(
    val metadata: ColumnSpec,
    val children: PersistentList<MarkdownNode>,
) : MarkdownNode()
