/*
 * Stores one composable lambda that reads colors.a.m.b.d from the theme; it can only run during
 * composition.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors

internal object DefaultTextColorLambda {
    val Instance: @Composable () -> Color = {
        ThemeAccessors.ColorAccessors.colors.a.m.b.d
    }
}
