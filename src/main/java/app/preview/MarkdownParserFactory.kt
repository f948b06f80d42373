/*
 * A zero-argument factory chosen by kind: kinds 0 and 1 return Unit, and any other kind builds a
 * Markdown parser.
 */
package app.preview

import com.vladsch.flexmark.ext.autolink.AutolinkExtension
import com.vladsch.flexmark.ext.gfm.strikethrough.StrikethroughSubscriptExtension
import com.vladsch.flexmark.ext.gfm.tasklist.TaskListExtension
import com.vladsch.flexmark.ext.superscript.SuperscriptExtension
import com.vladsch.flexmark.ext.tables.TablesExtension
import com.vladsch.flexmark.parser.Parser
import com.vladsch.flexmark.util.data.MutableDataSet

class MarkdownParserFactory(
    private val kind: Int,
) : () -> Any? {
  /**
   * The default branch enables autolinks, strikethrough and subscript, task lists, superscript and
   * tables through Parser.EXTENSIONS on a fresh MutableDataSet, so every call returns a new parser
   * with its own options.
   */
  override fun invoke(): Any? = when (kind) {
    0 -> {}
    1 -> {}
    else -> { val options = MutableDataSet(); options.set(Parser.EXTENSIONS, arrayOf<Parser.ParserExtension>(AutolinkExtension.create(), StrikethroughSubscriptExtension.create(), TaskListExtension.create(), SuperscriptExtension.create(), TablesExtension.create()).asList()); val parserOptions = ParserOptions(options); MarkdownParser(parserOptions, NodeListBuilder(), LinkResolverFactory()) }
  }
}
