/*
 * Identifies a table cell by its row and column index.
 */
package app.table

import androidx.compose.runtime.Immutable

@Immutable
internal data class TableCellSpec(val row: Int, val column: Int)
