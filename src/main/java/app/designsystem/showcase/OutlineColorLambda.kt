/*
 * Composable getter returning the theme's border.colors.neutral.level3 color, read from
 * ThemeProvider on each call.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors.ThemeProvider

val OutlineColorLambda: @Composable () -> Color = {
    ThemeProvider.theme.border.colors.neutral.level3
}
