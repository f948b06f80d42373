/*
 * Composable getter returning the theme's font.neutral.level7 color, read from ThemeProvider on
 * each call.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors.ThemeProvider

val OnSurfaceColorLambda: @Composable () -> Color = {
    ThemeProvider.theme.font.neutral.level7
}
