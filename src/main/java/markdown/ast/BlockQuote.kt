/*
 * Block quote holding an ordered, persistent list of nested blocks alongside its metadata.
 */
package markdown.ast

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import metadata.ColumnSpec

@Immutable
data class BlockQuote(
    override val metadata: ColumnSpec,
    val children: PersistentList<BlockNode>,
) : BlockNode()
