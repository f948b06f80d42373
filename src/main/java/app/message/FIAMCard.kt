package app.message

import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import app.R
import app.theme2.MotionTokens
import app.theme2.ThemeLocals
import app.statusbar.BoldMarkup.BoldText
import app.ui.button.TextButtonDefault
import twopane.TwoPaneLayout
import app.headerbody.LargeMessage
import app.theme2.Spacing
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * In-app message card.
 *
 * Displays a full-width card with:
 * - Optional image (if provided)
 * - Title
 * - Body text
 * - One or two action buttons
 * - Close (X) button in top-start corner
 *
 * @param title Message title
 * @param body Message body text
 * @param imageUrl Optional image URL
 * @param onClose Callback when X close button pressed
 * @param onPrimaryAction Callback for primary button tap
 * @param modifier Optional modifier
 * @param subtitle Optional primary button text
 * @param actionText Optional second button text
 * @param onAction Optional second button callback
 *
 */
@Composable
fun FIAMCard(
    title: String,
    body: String,
    imageUrl: String?,
    onClose: () -> Unit,
    onPrimaryAction: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    actionText: String? = null,
    onAction: (() -> Unit)? = null
) {
    val colors = ThemeLocals.dimensLocal.current
    val boldTitle = BoldText(title, colors.primary500)

    // Tied to this composition, so coroutines launched from it are cancelled, with their callbacks
    // skipped, if the card leaves composition.
    val scope = rememberCoroutineScope()

    // The card's dismiss offset: 1f is dismissed (fully transparent) and 0f shown, and remember keeps
    // one instance across recompositions, starting dismissed at 1f.
    val offsetFraction = remember { Animatable(1f) }

    // Keyed on Unit, so it runs once per entry into composition, not on each recomposition. A
    // later animateTo on the same Animatable, such as the close action's, interrupts this one.
    LaunchedEffect(Unit) {
        // Wait one second, then animate the offset fraction down to 0, showing the card
        delay(1.seconds)
        offsetFraction.animateTo(0f, MotionTokens.createTween())
    }

    // Shared by the outer clickable and the icon's indication, so presses anywhere in the padded
    // box draw the ripple at the icon.
    val closeButtonInteractionSource = remember { MutableInteractionSource() }
    // Create ripple indication for the close button
    val closeButtonIndication =
        ripple(
            bounded = false
        )

    Box(
        modifier =
            modifier
                .graphicsLayer {
                    // Read inside the layer block, so animation frames redraw only the layer
                    // instead of recomposing the card. An offset of 0f is opaque and 1f fully transparent.
                    alpha = 1f - offsetFraction.value
                }.background(colors.neutral900),
        contentAlignment = Alignment.TopStart
    ) {
        val spacing = Spacing.spacing8

        LargeMessage(
            image = if (imageUrl != null) {
                {
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .apply {
                                data(Uri.parse(imageUrl))
                                crossfade(true)
                            }.build(),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            } else {
                null
            },
            title = boldTitle,
            subTitle = body,
            footer = {
                if (onAction != null && !actionText.isNullOrBlank()) {
                    // Two buttons appear only when onAction is set and actionText has
                    // non-whitespace text. Otherwise onAction is ignored and a single full-width
                    // button is shown.
                    TwoPaneLayout(
                        slotOne = {
                            FiamCardTitleContent(
                                labelOverride = subtitle,
                                scope = scope,
                                offsetFraction = offsetFraction,
                                onFinished = onPrimaryAction
                            )
                        },
                        slotTwo = {
                            FiamCardBodyContent(
                                label = actionText,
                                scope = scope,
                                offsetFraction = offsetFraction,
                                onFinished = onAction
                            )
                        },
                        verticalGap = Spacing.spacing16,
                        horizontalGap = Spacing.spacing8,
                        equalWidths = true
                    )
                } else {
                    // Only a null subtitle falls back to the default string, and an empty or blank
                    // subtitle is shown as it is.
                    val buttonText = subtitle ?: stringResource(R.string.tv_card_actionprimary_action)
                    TextButtonDefault(
                        text = buttonText,
                        onClick = FiamPrimaryClick(
                            scope = scope,
                            offsetFraction = offsetFraction,
                            onPrimaryAction = onPrimaryAction
                        ),
                        modifier = Modifier.fillMaxWidth()

                    )
                }
            },
            modifier = Modifier.matchParentSize(),
            titleColor = colors.neutral0
        )

        // Close (X) button in top-start corner
        Box(
            modifier =
                Modifier
                    .statusBarsPadding()
                    .padding(start = spacing)
                    .align(Alignment.TopStart)
                    .clickable(
                        interactionSource = closeButtonInteractionSource,
                        indication = null, // The ripple is drawn on the icon via indication()
                        onClick = OffsetCloseAction(
                            scope = scope,
                            offsetFraction = offsetFraction,
                            onClose = onClose
                        )
                    ).padding(spacing),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.close_x),
                contentDescription = stringResource(R.string.close),
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .indication(closeButtonInteractionSource, closeButtonIndication)
            )
        }
    }
}

/**
 * Suspends until the value reaches 1f, which is dismissed (fully transparent). It cancels any animation already
 * running on the same Animatable, such as the delayed move to 0f.
 */
internal suspend fun fadeIn(mDismissOffset: Animatable<Float, AnimationVector1D>) {
    mDismissOffset.animateTo(
        1f,
        MotionTokens.createTween()
    )
}
