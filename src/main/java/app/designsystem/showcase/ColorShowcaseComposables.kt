/*
 * Exposes each showcase section as a composable lambda value that calls the matching content
 * object with no arguments.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composable

val paletteBaseLambda: @Composable () -> Unit = {
    PaletteColorsContent()
}

val semanticColorsLambda: @Composable () -> Unit = {
    SemanticColorsContent()
}

val componentColorsLambda: @Composable () -> Unit = {
    ComponentColorsContent()
}

val fillScreenLambda: @Composable () -> Unit = {
    FillScreenContent()
}
