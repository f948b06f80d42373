/*
 * Renders a progress spinner on a circular backdrop, with colors and spacing read from the current
 * theme composition locals.
 */
package qrscanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.Spacing
import app.theme2.ThemeLocals

object LoadingIndicatorLambda {
    @Composable
    fun Content() {
        // The backdrop is the neutral1000 color copied at alpha 0.5, so content behind it shows
        // through. Background comes before padding, so the circle also covers the spacing24 margin
        // around the spinner.
        CircularProgressIndicator(

            modifier = Modifier
                .background(
                    color = ThemeLocals.dimensLocal.current.neutral1000.copy(alpha = 0.5f),
                    shape = CircleShape
                )
                .padding(
                    Spacing.spacing24,
                ),
            color = ThemeLocals.dimensLocal.current.primary500,
        )
    }
}
