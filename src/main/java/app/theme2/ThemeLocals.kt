/*
 * Declares the theme's composition locals, each with a default that is used when no provider above
 * supplies a value. Alias getters return those same locals under other names. Static locals do not
 * track individual reads, so providing a new value recomposes all content below the provider.
 */
package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ThemeLocals {
    val dimensLocal: ProvidableCompositionLocal<LegacyBrandColors> =
        staticCompositionLocalOf { defaultColors }

    val typographyLocal: ProvidableCompositionLocal<ThemeTypography> =
        staticCompositionLocalOf { defaultTypography }

    val shapesLocal: ProvidableCompositionLocal<ThemeShapes> =
        staticCompositionLocalOf { defaultShapes }

    val colorsLocal: ProvidableCompositionLocal<Tokens> =
        staticCompositionLocalOf { defaultTokens }

    val extrasLocal: ProvidableCompositionLocal<RippleConfigs> =
        staticCompositionLocalOf { defaultRipples }

    // The locals under the names the screens read them by, as ThemeLocals.X or imported.
    val LocalColors get() = dimensLocal
    /**
     * colors, like LocalColors, dimens, LocalAppColors and LocalDimens, returns dimensLocal of
     * LegacyBrandColors, not colorsLocal of Tokens.
     */
    val colors get() = dimensLocal
    val dimens get() = dimensLocal
    val typography get() = typographyLocal
    val LocalAppColors get() = dimensLocal
    val LocalDimens get() = dimensLocal
    val LocalTypography get() = typographyLocal
    val LocalAppTypography get() = typographyLocal
    val LocalTheme get() = typographyLocal
    val LocalShapes get() = shapesLocal
    val LocalExtras get() = extrasLocal
    val LocalButtonExtras get() = extrasLocal
    val shapes get() = shapesLocal
    val ripple get() = extrasLocal
    val shape get() = shapesLocal

    /**
     * Only builds the exception; the caller has to throw it.
     */
    fun notInitialisedError(name: String): IllegalStateException =
        IllegalStateException("Theme component $name has not been properly initialised and provided with a local composition provider!")
}
