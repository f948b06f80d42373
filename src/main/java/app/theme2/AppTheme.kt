package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * This is a single access point. Each property returns a singleton object, so reading it creates
 * nothing per call.
 */
object AppTheme {

    val typography: ThemeTypography
        get() = ThemeTypography

    val shapes: ThemeShapes
        get() = ThemeShapes

    val dimensions: ThemeDimensions
        get() = ThemeDimensions

    val elevation: ThemeElevation
        get() = ThemeElevation

    val colors: ThemeColors
        get() = ThemeColors
}

// ✅ Typography Wrapper
object ThemeTypography {
}

// ✅ Shapes Wrapper
object ThemeShapes {
}

// ✅ Dimensions Wrapper
object ThemeDimensions {
}

// ✅ Colors Wrapper
object ThemeColors {

    /**
     * This getter is composable, so it can only be read during composition.
     */
    val primaryText: Color
        @Composable
        @ReadOnlyComposable
        get() = MaterialThemeHolder.ThemeAccess.colors.palette.text.primary

    val secondaryText: Color
        @Composable
        @ReadOnlyComposable
        get() = MaterialThemeHolder.ThemeAccess.colors.palette.text.secondary
}

object ThemeElevation {
}
