/*
 * Shows a primary text button whose click launches a coroutine in the caller's scope that runs
 * fadeIn on offsetFraction, then calls onFinished.
 */
package app.message

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import app.ui.button.TextButtonPrimary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun FiamCardBodyContent(label: String, scope: CoroutineScope, offsetFraction: Animatable<Float, AnimationVector1D>, onFinished: () -> Unit) {
        TextButtonPrimary(
            label,
            onClick = {
                scope.launch {
                    fadeIn(offsetFraction)
                    // Runs after fadeIn returns, within the same coroutine.
                    onFinished()
                }
            }
        )
    }
