/*
 * Paragraph whose children are block nodes, kept in order in a persistent list.
 */
package markdown.ast

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import metadata.ColumnSpec

@Immutable
data class Paragraph(
    override val metadata: ColumnSpec,
    val children: PersistentList<BlockNode>,
) : BlockNode()
