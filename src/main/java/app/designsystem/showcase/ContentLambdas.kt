/*
 * Holds a composable lambda that applies edge-to-edge setup, then draws the palette screen filling
 * all available space.
 */
package app.designsystem.showcase

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.setupEdgeToEdge

internal object ContentLambdas {
    val ContentLambda: @Composable () -> Unit = {
        setupEdgeToEdge()
        PaletteScreen(modifier = Modifier.fillMaxSize())
    }
}
