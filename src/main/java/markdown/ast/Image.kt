/*
 * Image block whose url, alt text and title may each be null.
 */
package markdown.ast

import androidx.compose.runtime.Immutable
import metadata.ColumnSpec

@Immutable
data class Image(
    override val metadata: ColumnSpec,
    val url: String?,
    val altText: String?,
    val title: String?,
) : BlockNode()
