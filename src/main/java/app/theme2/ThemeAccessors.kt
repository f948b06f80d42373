package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable

object ThemeAccessors {

    /**
     * Returns the legacy colours read from dimensLocal. ReadOnlyComposable is allowed because it
     * only reads a composition local.
     */
    val dimens: LegacyBrandColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.dimensLocal.current

    /** The tokens read through an explicit [composer], for colour readers that hold one. */
    @OptIn(InternalComposeApi::class)
    fun getColors(composer: Composer): Tokens = composer.consume(ThemeLocals.colorsLocal)

    /** The theme's tokens, read during composition. */
    object ThemeProvider {
        val theme: Tokens
            @Composable
            @ReadOnlyComposable
            get() = ThemeLocals.colorsLocal.current
    }

    val typography: ThemeTypography
        @JvmName("readTypography")
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.typographyLocal.current

    val shapes: ThemeShapes
        @JvmName("readShapes")
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.shapesLocal.current

    @Composable
    @ReadOnlyComposable
    fun getTypography(): ThemeTypography = ThemeLocals.typographyLocal.current

    @Composable
    @ReadOnlyComposable
    fun getShapes(): ThemeShapes = ThemeLocals.shapesLocal.current

    /**
     * Theme accessor for colors and styling.
     */
    object ColorAccessors {
        /**
         * Static access to the [AppTheme] object.
         */
        val instance: AppTheme = AppTheme

        /**
         * Returns the Tokens provided through colorsLocal.
         */
        @Composable
        @ReadOnlyComposable
        fun getColors(): Tokens = ThemeLocals.colorsLocal.current

        fun getColors(composer: Composer): Tokens = ThemeAccessors.getColors(composer)

        fun current(composer: Composer): Tokens = ThemeAccessors.getColors(composer)

        val colors: Tokens
            @JvmName("readColors")
            @Composable
            @ReadOnlyComposable
            get() = ThemeLocals.colorsLocal.current
    }
}
