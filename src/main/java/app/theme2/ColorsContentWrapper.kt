package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Provides dimensLocal (the legacy colours) before calling ThemeContentWrapper2, because that
 * wrapper reads dimensLocal.current and would otherwise see an outer or default value.
 */
@Composable
internal fun ColorsContentWrapper(content: @Composable () -> Unit) {
    val colors = legacyColorsOf(ThemeAccessors.ColorAccessors.getColors())
    CompositionLocalProvider(
        ThemeLocals.dimensLocal provides colors,
    ) {
        ThemeContentWrapper2(content)
    }
}
