/*
 * Keeps a shared composable lambda that draws a full-width ButtonBorder inside animated visibility
 * content.
 */
package app.explore.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.Spacing

object ButtonLambdas {
    /**
     * Stored once as a value, so every caller reuses the same lambda instance; spacing32 top
     * padding comes first, then spacing16 on each side.
     */
    val buttonVisibleContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        ButtonBorder(Modifier.fillMaxWidth().padding(top = Spacing.spacing32).padding(horizontal = Spacing.spacing16))
    }
}
