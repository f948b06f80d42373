package effect

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Fades the content in once its image has finished loading (or failed), so it does not pop in
 * over the placeholder background.
 */
@Composable
fun Modifier.afterImageLoad(): Modifier {
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(Unit) { alpha.animateTo(1f) }
    return graphicsLayer { this.alpha = alpha.value }
}
