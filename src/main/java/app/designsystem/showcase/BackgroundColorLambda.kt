/*
 * Stores one composable lambda that returns the theme color at colors.b.a when invoked during
 * composition.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

internal object BackgroundColorLambda {
    val Instance: @Composable () -> Color = {
        ThemeAccessors.ColorAccessors.colors.b.a
    }
}
