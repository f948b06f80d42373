/*
 * Shows an icon button that fades in when visible becomes true and fades out when it becomes
 * false. Both fades take MotionTokens.slowestDuration. Once the exit fade finishes,
 * AnimatedVisibility removes the button from composition.
 */
package app.ui.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import nl.syrirel.app.R
import app.theme2.MotionTokens

@Composable
fun FadeVisibilityButton(
    onClick: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // Both tweens share this one duration, so fading in and fading out take equal time.
    val duration = MotionTokens.slowestDuration
    val enterFadeIn =
        fadeIn(MotionTokens.createTween(duration))
    val exitFadeOut =
        fadeOut(MotionTokens.createTween(duration))

    // Because the description is resolved inside content, the string is looked up only while the
    // button is composed.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enterFadeIn,
        exit = exitFadeOut,
        content = {
            val description = stringResource(R.string.feature_feedback_button)
            IconButton(
                modifier = Modifier.semantics { contentDescription = description },
                onClick = onClick,
                icon = R.drawable.ic_clear
            )
        }
    )
}
