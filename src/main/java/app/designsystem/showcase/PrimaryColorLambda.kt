/*
 * Composable getter returning the theme's background.primary.base color, read from ThemeProvider
 * on each call.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors.ThemeProvider

val PrimaryColorLambda: @Composable () -> Color = {
    ThemeProvider.theme.background.primary.base
}
