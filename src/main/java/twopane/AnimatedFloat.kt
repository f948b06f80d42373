/*
 * Animates a float toward 1 when enabled and toward 0 otherwise.
 */
package twopane

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable

@Composable
fun animateFloat(enabled: Boolean) = animateFloatAsState(if (enabled) 1f else 0f)
