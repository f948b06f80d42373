package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Provides colorsLocal before calling ThemeContentWrapper2, because that wrapper reads
 * colorsLocal.current and would otherwise see an outer or default value.
 */
@Composable
internal fun ColorsContentWrapper(content: @Composable () -> Unit) {
    // Arguments are positional, so their order must match the LegacyColors parameters.
    // grey.tone800 fills two consecutive slots, and the Color literals stay fixed whatever the
    // palette holds.
    val colors = LegacyColors(
        AppTheme.ColorAccessors.getColors().palette.neutral.tone500,
        AppTheme.ColorAccessors.getColors().palette.neutral.tone400,
        AppTheme.ColorAccessors.getColors().palette.neutral.tone300,
        AppTheme.ColorAccessors.getColors().palette.neutral.tone200,
        AppTheme.ColorAccessors.getColors().palette.neutral.tone100,
        AppTheme.ColorAccessors.getColors().palette.grey.tone800,
        AppTheme.ColorAccessors.getColors().palette.grey.tone800,
        AppTheme.ColorAccessors.getColors().palette.grey.tone600,
        AppTheme.ColorAccessors.getColors().palette.grey.tone500,
        AppTheme.ColorAccessors.getColors().palette.grey.tone400,
        AppTheme.ColorAccessors.getColors().palette.grey.tone300,
        AppTheme.ColorAccessors.getColors().palette.grey.tone200,
        AppTheme.ColorAccessors.getColors().palette.grey.tone100,
        AppTheme.ColorAccessors.getColors().palette.brand.primary.tone500,
        Color(0xFF357957),
        AppTheme.ColorAccessors.getColors().palette.brand.primary.tone300,
        AppTheme.ColorAccessors.getColors().palette.brand.primary.tone200,
        AppTheme.ColorAccessors.getColors().palette.brand.primary.tone100,
        Color(0xFFA64D07),
        Color(0xFFF57D20),
        Color(0xFFF9B580),
        Color(0xFFFEEEE2),
        AppTheme.ColorAccessors.getColors().palette.brand.secondary.tone400,
        AppTheme.ColorAccessors.getColors().palette.brand.secondary.tone300,
        AppTheme.ColorAccessors.getColors().palette.brand.secondary.tone200,
        AppTheme.ColorAccessors.getColors().palette.brand.secondary.tone100,
        Color(0xFF004085),
        Color(0xFF2D75B5),
        Color(0xFFB8DAFF),
        Color(0xFFDAECFF),
        AppTheme.ColorAccessors.getColors().palette.black,
        AppTheme.ColorAccessors.getColors().palette.white,
        AppTheme.ColorAccessors.getColors().palette.surface,
        AppTheme.ColorAccessors.getColors().palette.primaryDark,
        TextColors.primary(),
        TextColors.secondary(),
    )
    CompositionLocalProvider(
        ThemeLocals.colorsLocal provides colors,
    ) {
        ThemeContentWrapper2(content)
    }
}
