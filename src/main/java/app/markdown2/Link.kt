/*
 * Link node whose children give its text, with a URL and a title that may be null.
 */
package app.markdown2

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import metadata.ColumnSpec

@Immutable
data class Link(
    val metadata: ColumnSpec,
    val children: PersistentList<MarkdownNode>,
    val url: String,
    val title: String?,
) : MarkdownNode()
