package app.ui.crossfade

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.theme2.MotionTokens

/**
 * Crossfade with the app's motion: a new target state fades in while the old one fades out.
 */
@Composable
fun <T> Crossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = MotionTokens.createTween(),
    label: String = "Crossfade",
    content: @Composable (T) -> Unit,
) = androidx.compose.animation.Crossfade(targetState, modifier, animationSpec, label, content)

/**
 * Reads the current value of a delegated state ([delegateName] on [receiver], named for the
 * reader); the read is tracked by the snapshot system like a `by` delegate read.
 */
@Suppress("UNUSED_PARAMETER")
fun readStateValue(state: State<*>, delegateName: String, receiver: Any?, receiverName: String): Any? =
    state.value
