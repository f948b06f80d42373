/*
 * Code block holding raw content and a language that may be null.
 */
package markdown.ast

import androidx.compose.runtime.Immutable
import metadata.ColumnSpec

@Immutable
data class CodeBlock(
    override val metadata: ColumnSpec,
    val content: String,
    val language: String?,
) : BlockNode()
