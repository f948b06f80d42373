package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Placeholder blocks while content loads: the block and the shapes drawn on it. */
object SkeletonColors {
    val primary: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.dimensLocal.current.shimmerBackground

    val secondary: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.dimensLocal.current.shimmer
}

/** Surfaces that hold content, such as cards. */
object SurfaceColors {
    val container: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.dimensLocal.current.surface
}

/** Icons and text drawn on a surface. */
object ContentColors {
    val icon: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.dimensLocal.current.textSecondary

    val text: Color
        @Composable
        @ReadOnlyComposable
        get() = ThemeLocals.dimensLocal.current.textPrimary
}
