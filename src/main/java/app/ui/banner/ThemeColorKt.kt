/*
 * Maps a ThemeMode to the matching content colour from the current theme.
 */
package app.ui.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.appearance.ThemeMode
import app.theme2.ThemeLocals

@Composable
fun themeColor(mode: ThemeMode): Color {
    // The when covers both modes exhaustively, so no fallback colour is needed.
    return when (mode) {
        ThemeMode.Light -> ThemeLocals.colorsLocal.current.contentOnLight
        ThemeMode.Dark -> ThemeLocals.colorsLocal.current.contentOnDark
    }
}
