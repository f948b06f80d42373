/*
 * Shared constant values for dropdown layout and motion.
 */
package app.dropdown

import androidx.compose.animation.core.Easing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.MotionTokens

internal object DropdownDefaults {
    /**
     * Reuses the app-wide motion easing.
     */
    val animationEasing: Easing = MotionTokens.easing
    /**
     * Gap between dropdown items.
     */
    val itemSpacing: Dp = 4.dp

}
