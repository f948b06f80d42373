/*
 * Shows a centred error state made of an icon, a message and an optional retry button, each of
 * which cross-fades when its input changes. ErrorMessageWithState turns a nullable ErrorCause into
 * an icon and a message string, then passes them to ErrorMessage. ButtonConfig groups the retry
 * callback and the background flag, so the button area animates as one target.
 */
package app.errordialog

import app.error.ErrorCause
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonDisabled
import app.ui.button.TextButtonPrimary
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes
import nl.syrirel.app.R
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/**
 * Items are spaced 16 apart and centred in a column padded 56 on each side; icon, message and
 * button each cross-fade on their own.
 */
@Composable
public fun ErrorMessage(
    @DrawableRes iconRes: Int,
    message: String,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    onRetry: (() -> Unit)? = null,
    darkBackground: Boolean = false,
) {
    // Light text and icon on a dark background, dark on a light one; animating the colour makes a
    // background switch fade the tint instead of snapping.
    val foreground = if (darkBackground) ThemeLocals.dimensLocal.current.neutral0 else ThemeLocals.dimensLocal.current.neutral900
    val animatedColor by animateColorAsState(foreground, animationSpec = MotionTokens.createTween(), label = "Foreground Color")
    // Keyed on both inputs so one instance is kept across recompositions; data-class equality
    // means the button crossfade runs only when the callback or background changes.
    val buttonConfig = remember(onRetry, darkBackground) { ButtonConfig(onRetry, darkBackground) }
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(horizontal = Spacing.spacing56),
    ) {
        // The content uses `it`, not iconRes, so the outgoing icon keeps its old resource while it
        // fades out.
        Crossfade(iconRes, animationSpec = MotionTokens.createTween(), label = "Icon Crossfade") {
            Image(painter = painterResource(it), contentDescription = null, colorFilter = ColorFilter.tint(animatedColor))
        }
        Crossfade(message, animationSpec = MotionTokens.createTween(), label = "Message Crossfade") {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = animatedColor,
                textAlign = TextAlign.Center,
                style = ThemeLocals.typographyLocal.current.body,
            )
        }
        Crossfade(buttonConfig, animationSpec = MotionTokens.createTween(), label = "Button Crossfade") {
            // A null callback draws nothing, so the button fades out rather than vanishing.
            if (it.onRetry != null) {
                val text = buttonText ?: stringResource(R.string.label_retry)
                // Dark backgrounds get the primary style and light ones the disabled style, and
                // both stay wired to the retry callback.
                if (it.darkBackground) {
                    TextButtonPrimary(text = text, onClick = it.onRetry, modifier = Modifier.fillMaxWidth())
                } else {
                    TextButtonDisabled(text = text, onClick = it.onRetry, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

@Composable
public fun ErrorMessageWithState(
    errorCause: ErrorCause?,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    onRetry: (() -> Unit)? = null,
    darkBackground: Boolean = false,
) {
    // Without a known cause, fall back to the no-connection illustration and generic message.
    val iconRes = if (errorCause == null) R.drawable.illo_state_no_connection else errorCause.getStatusIconRes()
    // stringResource resolves the message during composition, so a locale change updates it.
    val message = stringResource(if (errorCause == null) R.string.message_error_600 else errorCause.getStatusTextRes())
    ErrorMessage(
        iconRes = iconRes,
        message = message,
        buttonText = buttonText,
        onRetry = onRetry,
        darkBackground = darkBackground,
        modifier = modifier,
    )
}

/** What the retry button is drawn from: its callback and the background it sits on. */
private data class ButtonConfig(val onRetry: (() -> Unit)?, val darkBackground: Boolean)
