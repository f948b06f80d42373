/*
 * A blocking loading state built from one full-size Box, whose modifiers stack, in order, the
 * size, a half-transparent tint and a tap catcher, with the spinner centred inside.
 */
package app.alert.email

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.ThemeLocals

/**
 * Dims the whole screen and shows a spinner; it takes the taps, so the content beneath gets none.
 */
@Composable
fun LoadingOverlay(modifier: Modifier = Modifier) {
    // Remembered so clickable keeps one source across recompositions; with no indication, taps are
    // swallowed without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The dimens local supplies the colours here: neutral1000 at half alpha dims the screen and
    // primary500 tints the spinner.
    val colors = ThemeLocals.dimensLocal.current
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxSize()
            .background(colors.neutral1000.copy(alpha = 0.5f))
            .clickable(interactionSource, indication = null, onClick = {}),
    ) {
        CircularProgressIndicator(color = colors.primary500)
    }
}
