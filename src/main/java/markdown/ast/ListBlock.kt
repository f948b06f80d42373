/*
 * List block whose entries are either marked items with inline MarkdownNode children or a wrapped
 * BlockNode, so a list can nest any block, another ListBlock included, through a ListNode entry.
 */
package markdown.ast

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import app.markdown2.MarkdownNode
import metadata.ColumnSpec

@Immutable
data class ListBlock(
    override val metadata: ColumnSpec,
    val children: PersistentList<ListEntry>,
) : BlockNode() {
    /**
     * Item markers: unordered, numbered with an index, or a task with its completed flag.
     */
    @Stable
    sealed class ListMarker {
        @Immutable
        object Unordered : ListMarker()

        @Immutable
        data class Ordered(val index: Int) : ListMarker()

        @Immutable
        data class Task(val completed: Boolean) : ListMarker()
    }

    @Stable
    sealed class ListEntry {
        @Immutable
        data class ListItem(
            val type: ListMarker,
            val children: PersistentList<MarkdownNode>,
        ) : ListEntry()

        @Immutable
        data class ListNode(val node: BlockNode) : ListEntry()
    }
}
