package app.markdown2

import androidx.compose.runtime.Immutable
import app.list.PersistentList
import app.metadata.ColumnSpec

@Immutable
data class ParagraphText(
    val metadata: ColumnSpec,
    val children: PersistentList<MarkdownNode>,
) : MarkdownNode()
