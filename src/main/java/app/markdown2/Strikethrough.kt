/*
 * Node for struck-through text, holding column metadata and the child nodes it styles.
 */
package app.markdown2

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import metadata.ColumnSpec

@Immutable
data class Strikethrough(
    val metadata: ColumnSpec,
    val children: PersistentList<MarkdownNode>,
) : MarkdownNode()
