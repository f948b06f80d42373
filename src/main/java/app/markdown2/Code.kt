/*
 * Node for code text, pairing column metadata with the child nodes it spans.
 */
package app.markdown2

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import metadata.ColumnSpec

@Immutable
data class Code(
    val metadata: ColumnSpec,
    val children: PersistentList<MarkdownNode>,
) : MarkdownNode()
