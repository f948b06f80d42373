/*
 * Shows the palette screen stretched with fillMaxSize, so it takes all the space its parent
 * offers.
 */
package app.designsystem.showcase

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object FillScreenContent {
    @Composable
    operator fun invoke() {
        PaletteScreen(modifier = Modifier.fillMaxSize())
    }
}
