/*
 * Acts as lazy-list content that renders the nodes currently held in a state through a
 * NodeListRenderer, using fixed list styles.
 */
package app.membership.details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.lazylist.NodeListRenderer
import markdown.ast.BlockNode
import style.ListStyle

internal class StylesLazyListContent(
    private val composer: NodeListRenderer,
    private val styles: ListStyle,
    private val nodesState: MutableState<M7.b_2<BlockNode>>,
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        with(composer) {
            // Reads nodesState.value on each call, so every invocation renders the latest nodes.
            it.addNodes(
                modifier = Modifier,
                nodes = nodesState.value,
                styles = this@StylesLazyListContent.styles,
            )
        }
    }
}
