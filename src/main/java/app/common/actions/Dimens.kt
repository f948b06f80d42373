/*
 * Holds a shared 24 dp padding value for Compose layouts.
 */
package app.common.actions

import androidx.compose.ui.unit.dp

object Dimens {
    val padding = 24.dp
}
