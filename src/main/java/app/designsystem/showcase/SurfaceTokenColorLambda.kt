/*
 * Stores one composable lambda that reads colors.c.c.a from the theme; it can only run during
 * composition.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

internal object SurfaceTokenColorLambda {
    val Instance: @Composable () -> Color = {
        ThemeAccessors.ColorAccessors.colors.c.c.a
    }
}
