/*
 * Turns a list of parsed markdown block nodes into LazyList items by walking the tree recursively
 * in addNode, one item for each leaf node. Container nodes (paragraphs, block quotes, lists) emit
 * no item of their own. Instead they fold their padding and styling into a Modifier that is passed
 * down to each child, so a child's outer spacing depends on its position among its siblings.
 * addNodes must run inside a LazyListScope builder, and the order of the calls fixes the order of
 * items on screen.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as PersistentList
import kotlinx.collections.immutable.persistentListOf
import app.markdown2.MarkdownNode
import app.table.AnnotatedLinkText
import app.table.BarComposables
import app.table.LinkNode
import app.table.NodeViews
import app.table.SpacerUi
import app.table.StyledRow
import app.table.TableUi
import app.table.applyStyle
import markdown.ast.BlockNode
import markdown.ast.BlockQuote
import markdown.ast.CodeBlock
import markdown.ast.Image2
import markdown.ast.LinkTextNode
import markdown.ast.ListBlock
import markdown.ast.ListBlock.ListEntry
import markdown.ast.Paragraph2
import markdown.ast.Rule
import markdown.ast.SectionNode
import markdown.ast.TextNode
import style.ComponentStyles
import style.ListStyle

internal class NodeListBuilder: NodeListRenderer{

    override fun addNodes(
        scope: LazyListScope,
        modifier: Modifier.Companion,
        nodes: PersistentList<BlockNode>,
        styles: ListStyle
    ) {
        // Only this top-level loop reports first and last. Recursive calls pass false for both, so
        // the top and bottom styles.a padding goes only on the very first and very last top-level
        // node.
        val lastIndex = nodes.lastIndex
        nodes.forEachIndexed { index, node ->
            addNode(scope, modifier, node, styles, index == 0, index == lastIndex)
        }

    }

    /**
     * Emits one list-item row whose contentType is the simple name of the entry's type class, so
     * entries whose types share a class share a reuse pool. The caller's modifier is chained after
     * fillParentMaxWidth, and level is passed unchanged to BarComposables.listItem.
     */
    fun addNodeItem(
        scope: LazyListScope,
        modifier: Modifier,
        node: ListEntry.ListItem,
        level: Int,
        styles: ComponentStyles
    ) {
        scope.item(
            contentType = node.type::class.simpleName,
        ) {
            BarComposables.listItem(node.type, node.children, styles, level, Modifier.fillParentMaxWidth().then(modifier))
        }
    }

    fun addNode(
        scope: LazyListScope,
        modifier: Modifier,
        node: BlockNode,
        styles: ListStyle,
        isFirst:Boolean,
        isLast:Boolean
    ){
        // This node's own outer padding is built apart from the incoming modifier and appended
        // after it in each branch, so the caller's padding sits outside it. Only depth-0 nodes get
        // any. For example, a single top-level node is both first and last, so it gets styles.a at
        // start, end, top and bottom.
        var mdl:Modifier = Modifier
        if (node.metadata.depth == 0) {
            mdl = mdl.paddingHorizontal(styles.a)
            if(isFirst)
                mdl = mdl.paddingTop(styles.a)
            if(isLast)
                mdl = mdl.paddingBottom(styles.a)

        }
        // There is no else branch, so a BlockNode of any type not listed here adds no item.
        when(node){
            is LinkTextNode -> {
                mdl = modifier.then(mdl)
                // The content type joins class name and kind, so a LinkStyle3 link gets
                // "LinkTextNode.LinkStyle3" and is recycled only with links of the same kind.
                scope.item(
                    contentType = "${LinkTextNode::class.simpleName}.${node.kind.name}"
                ) {
                    // The link style is picked by kind from the six entries of styles.b.
                    LinkNode(node, when(node.kind){
                        LinkKinds.LinkStyle1 -> styles.b.a
                        LinkKinds.LinkStyle2 -> styles.b.b
                        LinkKinds.LinkStyle3 -> styles.b.c
                        LinkKinds.LinkStyle4 -> styles.b.d
                        LinkKinds.LinkStyle5 -> styles.b.e
                        LinkKinds.LinkStyle6 -> styles.b.f
                    }, Modifier.fillParentMaxWidth().then(mdl))
                }
            }
            is Image2 -> {
                mdl = modifier.then(mdl)
                scope.item(
                    contentType = Image2::class.simpleName
                ) {
                    NodeViews.renderNode(node, styles.c, Modifier.fillParentMaxWidth().then(mdl))
                }
            }
            is SectionNode -> {
                mdl = modifier.then(mdl)
                scope.item(
                    contentType = SectionNode::class.simpleName
                ) {
                    // Unlike the other leaf branches, this one adds no fillParentMaxWidth; the
                    // section receives only the combined modifier.
                    TableUi.horizontalScrollNode(node, styles.h, mdl)
                }
            }
            is Rule -> {
                // This branch uses only the incoming modifier, so the depth-0 padding built in mdl
                // is not applied to rules.
                scope.item(
                    contentType = Rule::class.simpleName
                ) {
                    SpacerUi.drawSpacer(styles.e, Modifier.fillParentMaxWidth().then(modifier))
                }
            }
            is CodeBlock -> {
                mdl = modifier.then(mdl)
                scope.item(
                    contentType = CodeBlock::class.simpleName
                ) {
                    StyledRow(node, styles.f, mdl)
                }
            }
            is Paragraph2 -> {
                // A paragraph emits no item itself; each child becomes its own item or items. With
                // three children, the first gets top styles.d.a, the last gets bottom styles.d.a,
                // and all three get horizontal styles.d.a, so the middle one has horizontal
                // padding only.
                mdl = modifier.then(mdl)
                val lastIndex = node.children.lastIndex
                node.children.forEachIndexed { index, child ->
                    var cmn = mdl
                    // A paragraph with a single child gets both top and bottom
                    // padding.
                    if(index == 0){
                        cmn = cmn.paddingTop(styles.d.a)
                    }
                    if(index == lastIndex){
                        cmn = cmn.paddingBottom(styles.d.a)
                    }
                    // isFirst and isLast are false here, so a child at depth 0 would get only
                    // horizontal styles.a and never the top-level top or bottom padding.
                    addNode(
                        scope,
                        cmn.paddingHorizontal(styles.d.a),
                        child,
                        styles,
                        false,
                        false
                    )
                }
            }

            is TextNode -> {
                mdl = modifier.then(mdl)
                scope.item(
                    contentType = MarkdownNode::class.simpleName
                ) {
                    // The text is wrapped in a one-element list, and styles.j.a padding is chained
                    // last, so it sits inside all structural padding. These items use
                    // MarkdownNode's simple name as their content type.
                    AnnotatedLinkText(persistentListOf(node.text), styles.j.b, Modifier.fillParentMaxWidth().then(mdl).applyPadding(styles.j.a), null)
                }
            }

            is BlockQuote -> {
                // A quote's children are flattened. A list inside it does not recurse through the
                // ListBlock branch but emits its entries directly, each carrying the quote's
                // style. Any other child is recursed into with the same style and paddings.
                mdl = modifier.then(mdl)
                val lastIndex = node.children.lastIndex
                node.children.forEachIndexed { index, child ->
                    if (child is ListBlock) {
                        val children = child.children

                        val isFirstList = index == 0
                        val isLastList = index == lastIndex
                        // level is the quote's own depth and goes to applyStyle; the list entries
                        // themselves are drawn at level 0 below.
                        val level = node.metadata.depth

                        children.forEachIndexed { i, ch ->

                            var cmn = mdl
                            // Order matters because Compose applies chained modifiers outside-in:
                            // styles.g.b lands outside whatever applyStyle adds, and styles.g.a
                            // lands inside it. The flags are true only for the first entry of a
                            // list that is the quote's first child and the last entry of a list
                            // that is its last child.
                            if(isFirstList && i == 0){
                                cmn = cmn.paddingTop(styles.g.b)
                            }
                            if(isLastList && i == children.lastIndex){
                                cmn = cmn.paddingBottom(styles.g.b)
                            }
                            cmn = applyStyle(cmn, styles.g, isFirstList && i == 0, isLastList && i == children.lastIndex, level)
                            if(isFirstList && i == 0){
                                cmn = cmn.paddingTop(styles.g.a)
                            }
                            if(isLastList && i == children.lastIndex){
                                cmn = cmn.paddingBottom(styles.g.a)
                            }
                            // Apart from the quote's edges, every list gets styles.i.a at its own
                            // first and last entry, so a list in the middle of a quote still has
                            // list spacing above and below.
                            if(i == 0){
                                cmn = cmn.paddingTop(styles.i.a)
                            }
                            if(i == children.lastIndex){
                                cmn = cmn.paddingBottom(styles.i.a)
                            }

                            when(ch){
                                is ListEntry.ListItem -> {
                                    addNodeItem(scope, cmn.paddingHorizontal(styles.g.a).paddingHorizontal(styles.i.a), ch, 0, styles.i)
                                }
                                is ListEntry.ListNode -> {
                                    // A nested entry gets a styles.i.b start indent between the
                                    // quote's and the list's horizontal padding, then recurses
                                    // with the full style set.
                                    addNode(scope, cmn.paddingHorizontal(styles.g.a).padding(start = styles.i.b).paddingHorizontal(styles.i.a), ch.node, styles, false, false)
                                    }
                            }

                        }
                    } else {

                        val isFirst = index == 0
                        val isLast = index == lastIndex
                        val level = node.metadata.depth

                            // This follows the same sequence as for list entries (g.b outside,
                            // then applyStyle, then g.a inside), with first and last judged among
                            // the quote's direct children.
                            var cmn = mdl
                            if(isFirst){
                                cmn = cmn.paddingTop(styles.g.b)
                            }
                            if(isLast){
                                cmn = cmn.paddingBottom(styles.g.b)
                            }
                            cmn = applyStyle(cmn, styles.g, isFirst, isLast, level)
                            if(isFirst){
                                cmn = cmn.paddingTop(styles.g.a)
                            }
                            if(isLast){
                                cmn = cmn.paddingBottom(styles.g.a)
                            }

                       addNode(scope, cmn, child, styles, false, false)

                    }
                }
            }

            is ListBlock -> {
                mdl = modifier.then(mdl)
                // Only a list with indent 0 adds top and bottom styles.i.a; nested lists add none.
                val isMainList = node.metadata.indent == 0

                val children = node.children

                children.forEachIndexed { index, child ->

                    val isFirst = index == 0
                    val isLast  = index == children.lastIndex

                    var cmn = mdl
                    if(isMainList && isFirst){
                        cmn = cmn.paddingTop(styles.i.a)
                    }
                    if(isMainList && isLast){
                        cmn = cmn.paddingBottom(styles.i.a)
                    }

                    when(child){
                        is ListEntry.ListItem -> {
                            // Items are drawn at a level equal to this list's indent, so an entry
                            // of a list with indent 2 gets level 2.
                            addNodeItem(scope, cmn.paddingHorizontal(styles.i.a), child, node.metadata.indent, styles.i)
                        }
                        is ListEntry.ListNode -> {
                            cmn = cmn.padding(start = styles.i.b) //children need an additional padding
                            // If the nested node is itself a ListBlock, it starts from this
                            // accumulated modifier, so each nesting step adds another styles.i.b
                            // start indent.
                            addNode(scope, cmn.paddingHorizontal(styles.i.a), child.node, styles, false, false)
                        }
                    }
                }
            }

        }
    }

}
