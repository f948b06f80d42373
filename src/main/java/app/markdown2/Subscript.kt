package app.markdown2

import androidx.compose.runtime.Immutable
import app.list.PersistentList
import app.metadata.ColumnSpec

/**
 * Same shape as Superscript, but a separate type so `when` can tell them apart.
 */
@Immutable
data class Subscript(
    val metadata: ColumnSpec,
    val children: PersistentList<MarkdownNode>,
) : MarkdownNode()
