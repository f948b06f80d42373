package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Each local falls back to its default when no provider is present, so reads never fail.
 */
object ThemeLocals {
    /**
     * Static locals recompose the whole subtree under a provider whenever the provided value
     * changes.
     */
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

    /**
     * Builds the exception without throwing it; the caller must throw it.
     */
    fun notInitialisedError(name: String): IllegalStateException =
        IllegalStateException("Theme component $name has not been properly initialised and provided with a local composition provider!")
}

/** The colour local under the name the login and onboarding screens read it by. */
val LocalAppColors get() = ThemeLocals.dimensLocal
val LocalAppTypography get() = ThemeLocals.typographyLocal
val LocalTypography get() = ThemeLocals.typographyLocal
val LocalColors get() = ThemeLocals.dimensLocal
val LocalExtras get() = ThemeLocals.extrasLocal
val LocalShapes get() = ThemeLocals.shapesLocal
