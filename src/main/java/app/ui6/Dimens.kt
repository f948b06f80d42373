/*
 * Corner radius and border width shared by the outlined card.
 */
package app.ui6

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    val cornerRadius: Dp = 22.dp
    val borderWidth: Dp = 0.5.dp
}
