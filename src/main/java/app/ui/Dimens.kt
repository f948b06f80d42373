/*
 * Holds the fixed card height used by the training card rows.
 */
package app.ui

import androidx.compose.ui.unit.dp

object Dimens {
    val cardHeight = 227.dp
}
