/*
 * Fixed dp sizes that NumberLabelRow uses for the number's padding and outline width.
 */
package app.ui.rows

import androidx.compose.ui.unit.dp

object RowDimens {
    val spacing = 5.dp
    val borderWidth = 1.dp
}
