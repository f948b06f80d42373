package app.markdown2

import androidx.compose.runtime.Immutable
import app.list.PersistentList
import app.metadata.ColumnSpec

/**
 * Holds nested child nodes rather than one plain code string.
 */
@Immutable
data class Code(
    val metadata: ColumnSpec,
    val children: PersistentList<MarkdownNode>,
) : MarkdownNode()
