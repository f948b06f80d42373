/*
 * Rule block with no content of its own, only its metadata.
 */
package markdown.ast

import androidx.compose.runtime.Immutable
import metadata.ColumnSpec

@Immutable
data class Rule(
    override val metadata: ColumnSpec,
) : BlockNode()
