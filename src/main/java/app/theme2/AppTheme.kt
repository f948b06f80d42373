/*
 * Gathers theme access behind AppTheme. Typography and shapes come straight from the ThemeLocals
 * composition locals. Colors, dimensions, elevation and skeleton return singleton objects, and
 * their own getters read the locals. Tokens can also be fetched with an explicit Composer through
 * ThemeAccessors. ThemeColors maps role names onto levels of the token palette held in
 * colorsLocal.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * This is a single access point. Each property reads the theme provided to the composition, so
 * it can only be read during composition.
 */
object AppTheme {

    /** The tokens read through an explicit [composer], for colour readers that hold one. */
    fun current(composer: Composer): Tokens = ThemeAccessors.getColors(composer)

    /**
     * This does the same lookup as AppTheme.current, reached as AppTheme.Accessors.current.
     */
    object Accessors {
        fun current(composer: Composer): Tokens = ThemeAccessors.getColors(composer)
    }

    val typography: ThemeTypography
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.typographyLocal.current

    val shapes: ThemeShapes
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.shapesLocal.current

    val dimensions: ThemeDimensions
        get() = ThemeDimensions

    val elevation: ThemeElevation
        get() = ThemeElevation

    val colors: ThemeColors
        get() = ThemeColors

    val skeleton: SkeletonColors
        get() = SkeletonColors
}

// ✅ Dimensions Wrapper
object ThemeDimensions {
}

// ✅ Colors Wrapper
object ThemeColors {

    /**
     * SurfaceColors and ContentColors are returned as objects, so reaching them needs no
     * composition.
     */
    val surface: SurfaceColors get() = SurfaceColors
    val content: ContentColors get() = ContentColors

    /**
     * textPrimary and textSecondary below alias primaryText and secondaryText, so changing a level
     * here changes both names.
     */
    val primaryText: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.font.neutral.level7

    val secondaryText: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.font.neutral.level5

    val textPrimary: Color
        @Composable
        @ReadOnlyComposable
        get() = primaryText

    val textSecondary: Color
        @Composable
        @ReadOnlyComposable
        get() = secondaryText

    /**
     * border takes neutral level3 of the border palette, divider takes level2, and dividerStrong
     * below takes level4.
     */
    val border: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.border.colors.neutral.level3

    val divider: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.border.colors.neutral.level2

    /**
     * surfaceVariant and neutralBackground resolve to the same token, background neutral level1.
     */
    val surfaceVariant: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.background.neutral.level1

    val accent: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.background.primary.dark

    val muted: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.font.neutral.level3

    /**
     * listMarker resolves to the same token as primaryText, font neutral level7.
     */
    val listMarker: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.font.neutral.level7

    /** The code block gradient runs from the soft yellow over the sand to the peach tint. */
    val gradientStart: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.background.softYellow

    val gradientCenter: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.background.softSand

    val gradientEnd: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.colorsLocal.current.background.softPeach

    // Status and placeholder colours of the invoice details screen.
    val dividerStrong: Color
        /**
         * v2NeutralGreen reads the success scale, v2NeutralYellow the warning scale and
         * statusNegative the error scale, whatever their names suggest.
         */
        @Composable @ReadOnlyComposable get() = ThemeLocals.colorsLocal.current.border.colors.neutral.level4
    val v2NeutralGreen: Color
        @Composable @ReadOnlyComposable get() = ThemeLocals.colorsLocal.current.background.utility.success.light
    val v2NeutralYellow: Color
        @Composable @ReadOnlyComposable get() = ThemeLocals.colorsLocal.current.background.utility.warning.base
    val statusNegative: Color
        @Composable @ReadOnlyComposable get() = ThemeLocals.colorsLocal.current.background.utility.error.light
    val neutralBackground: Color
        @Composable @ReadOnlyComposable get() = ThemeLocals.colorsLocal.current.background.neutral.level1
    val placeholder: Color
        @Composable @ReadOnlyComposable get() = ThemeLocals.colorsLocal.current.background.neutral.level2
}

object ThemeElevation {
}
