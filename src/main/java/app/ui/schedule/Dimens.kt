/*
 * Holds a shared padding value of 12.5 dp as a Dp constant.
 */
package app.ui.schedule

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    val padding: Dp = 12.5.dp
}
