package metadata

import androidx.compose.runtime.Immutable

/**
 * Where a markdown node sits in the document: [depth] counts the enclosing blocks (0 at the top
 * level), [indent] the enclosing list levels (0 outside lists).
 */
@Immutable
data class ColumnSpec(
    val depth: Int = 0,
    val indent: Int = 0,
) {
    /** The position of a block nested in this one. */
    fun nested(): ColumnSpec = copy(depth = depth + 1)

    /** The position of an item of a list nested in this one. */
    fun nestedList(): ColumnSpec = copy(depth = depth + 1, indent = indent + 1)
}
