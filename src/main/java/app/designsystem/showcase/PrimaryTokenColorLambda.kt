/*
 * Stores one composable lambda reading colors.c.d, the same path OutlineTokenColorLambda reads, so
 * both give the same color.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

internal object PrimaryTokenColorLambda {
    val Instance: @Composable () -> Color = {
        ThemeAccessors.ColorAccessors.colors.c.d
    }
}
