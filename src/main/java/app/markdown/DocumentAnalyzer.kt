/*
 * Turns the block children of a flexmark Document into an immutable list of BlockNode values
 * through BlockParser. analyzeDocument starts at the document root and passes a fixed column spec
 * to analyzeItems. analyzeItems sends each child to a converter chosen by its node type.
 * collectItems handles a run of children with only the generic converter. Both mapping methods
 * build their results the same way, through IterableAsyncHelper.mapAsync, then ListUtils.toList,
 * then a conversion to an immutable list.
 */
package app.markdown

import markdown.ast.BlockNode
import app.collections.ListUtils
import app.columns.ColumnSpec
import app.coroutines.IterableAsyncHelper
import kotlinx.collections.immutable.ImmutableList as PersistentList
import kotlinx.collections.immutable.toImmutableList as asPersistentList
import com.vladsch.flexmark.ast.BlockQuote
import com.vladsch.flexmark.ast.CodeBlock
import com.vladsch.flexmark.ast.IndentedCodeBlock
import com.vladsch.flexmark.ast.ListBlock
import com.vladsch.flexmark.ext.tables.TableBlock
import com.vladsch.flexmark.util.ast.Document
import com.vladsch.flexmark.util.ast.Node
import com.vladsch.flexmark.util.collection.iteration.ReversiblePeekingIterable

internal object DocumentAnalyzer {
    /**
     * Every child goes through toBlockNode, even tables, code blocks, quotes and lists, which
     * analyzeItems sends to their own converters.
     */
    suspend fun collectItems(columnWidth: ColumnSpec, iterator: ReversiblePeekingIterable<Node>): PersistentList<BlockNode> {
        return ListUtils.toList(IterableAsyncHelper.mapAsync<Node, BlockNode>(iterator) { child ->
            BlockParser.toBlockNode(columnWidth, child)
        }).asPersistentList()
    }

    suspend fun analyzeDocument(document: Document): PersistentList<BlockNode> {
        val children = document.children
        // Top-level blocks always get the column width from ColumnSpec.Second.
        return this.analyzeItems(ColumnSpec.Second.value, children)
    }

    /**
     * The column width is passed on to every converter except the table one.
     */
    suspend fun analyzeItems(columnWidth: ColumnSpec, iterator: ReversiblePeekingIterable<Node>): PersistentList<BlockNode> {
        return ListUtils.toList(IterableAsyncHelper.mapAsync<Node, BlockNode>(iterator) { child ->
            when (child) {
                is TableBlock -> {
                    // Tables are converted without the column width.
                    val obj = BlockParser.tableBlockToCompose(child)
                    obj
                }
                is IndentedCodeBlock, is CodeBlock -> {
                    val obj2 = BlockParser.codeBlockToCompose(columnWidth, child)
                    obj2
                }
                is BlockQuote -> {
                    val obj3 = BlockParser.blockQuoteToCompose(columnWidth, child)
                    obj3
                }
                is ListBlock -> {
                    val obj4 = BlockParser.listBlockCompose(columnWidth, child)
                    obj4
                }
                else -> {
                    val obj5 = BlockParser.toBlockNode(columnWidth, child)
                    obj5
                }
            }
        }).asPersistentList()
    }
}
