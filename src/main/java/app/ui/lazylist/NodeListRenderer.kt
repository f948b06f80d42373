/*
 * Contract for adding markdown block nodes as items to a LazyListScope, starting from a bare
 * Modifier and using the given list styles.
 */
package app.ui.lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as PersistentList
import markdown.ast.BlockNode
import style.ListStyle

@Stable
internal interface NodeListRenderer {

    fun addNodes(
        scope: LazyListScope,
        modifier: Modifier.Companion,
        nodes: PersistentList<BlockNode>,
        styles:ListStyle
    )
}
