/*
 * Shows a default-styled text button whose click is a FiamPrimaryClick, so pressing it runs fadeIn
 * on offsetFraction and then onFinished.
 */
package app.message

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.R as UiR
import app.ui.button.TextButtonDefault
import kotlinx.coroutines.CoroutineScope

@Composable
fun FiamCardTitleContent(labelOverride: String?, scope: CoroutineScope, offsetFraction: Animatable<Float, AnimationVector1D>, onFinished: () -> Unit) {
    // Only a null override falls back to the cancel string resource.
    val label = labelOverride ?: stringResource(UiR.string.cancel)
        TextButtonDefault(
            label,
            onClick = FiamPrimaryClick(scope, offsetFraction, onFinished)
        )
    }
