/*
 * Leaf node for an email link, holding column metadata and the address string.
 */
package app.markdown2

import androidx.compose.runtime.Immutable
import metadata.ColumnSpec

@Immutable
data class EmailLink(
    val metadata: ColumnSpec,
    val email: String,
) : MarkdownNode()
