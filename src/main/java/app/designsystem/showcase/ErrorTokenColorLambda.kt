/*
 * Stores one composable lambda that reads colors.a.k.a from the theme; it can only run during
 * composition.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

internal object ErrorTokenColorLambda {
    val Instance: @Composable () -> Color = {
        ThemeAccessors.ColorAccessors.colors.a.k.a
    }
}
