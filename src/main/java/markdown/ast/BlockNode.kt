/*
 * Sealed base for block nodes; each subtype must supply its own metadata.
 */
package markdown.ast

import androidx.compose.runtime.Stable
import metadata.ColumnSpec

@Stable
sealed class BlockNode {
    abstract val metadata: ColumnSpec
}
