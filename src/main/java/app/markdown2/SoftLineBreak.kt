/*
 * Leaf node for a soft line break that carries only column metadata.
 */
package app.markdown2

import androidx.compose.runtime.Immutable
import metadata.ColumnSpec

@Immutable
data class SoftLineBreak(
    val metadata: ColumnSpec,
) : MarkdownNode()
