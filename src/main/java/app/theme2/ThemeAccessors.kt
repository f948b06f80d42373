package app.theme2

import androidx.compose.runtime.Composable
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
    }
}
