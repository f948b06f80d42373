/*
 * Renders a message as a card with an optional square image beside a one-line title and a two-line
 * body, and wraps that card in a banner that slides by a swipe offset, lingers, then hides itself.
 * MessageBanner keeps one swipeable state that three paths drive to Hidden: a user swipe, the
 * timed effect and the close button. Each path reports through its own callback: onSwipeDismiss,
 * onTimeOut or onDismiss. The banner's anchors come from its measured width, so the Hidden
 * position follows the laid-out size.
 */
package app.message

import android.net.Uri
import androidx.compose.animation.core.EaseInBack
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals.LocalColors as colorsLocal
import app.theme2.ThemeLocals.LocalExtras as extrasLocal
import app.theme2.ThemeLocals.LocalShapes as shapesLocal
import app.theme2.ThemeLocals.LocalTypography as typographyLocal
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * When onClick is null the row stays unclickable, because the clickable modifier is enabled only
 * for a non-null handler.
 */
@Composable
fun MessageCard(
    title: String,
    body: String,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Sets the ripple configuration from the theme extras for every clickable inside the card.
    CompositionLocalProvider(LocalRippleConfiguration provides extrasLocal.current.default) {

        // IntrinsicSize.Min gives the row the height of its tallest child, so the image's
        // fillMaxHeight has a finite height to fill.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clip(shape = shapesLocal.current.md)
                .background(color = colorsLocal.current.background)
                .clickable(enabled = onClick != null, onClick = { onClick?.invoke() }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The image appears only for a non-null URL; fillMaxHeight with aspectRatio(1f) makes
            // it a square whose side equals the text column's height minus its vertical padding.
            imageUrl?.let {
                AsyncImage(
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(Uri.parse(imageUrl))
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = Spacing.spacing8)
                        .padding(start = Spacing.spacing8, end = Spacing.spacing12)
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clip(shapesLocal.current.sm),
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                )
            }

            // The start padding is added only without an image, since the image's end padding
            // already separates it from the text.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = Spacing.spacing16)
                    .padding(end = Spacing.spacing32)
                    .then(if (imageUrl != null) Modifier else Modifier.padding(start = Spacing.spacing16)),

                verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
                horizontalAlignment = Alignment.Start
            ) {
                // Long titles are cut to one line with an ellipsis, and the body below is cut at
                // two lines.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorsLocal.current.neutral900,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typographyLocal.current.headline6
                )
                Text(
                    text = body,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorsLocal.current.neutral700,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = typographyLocal.current.subtitle3
                )
            }
        }
    }
}

/**
 * Three callbacks let the caller tell a timeout, a swipe and a close tap apart.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MessageBanner(
    title: String,
    body: String,
    subtitle: String?,
    onTimeOut: () -> Unit,

    onSwipeDismiss: () -> Unit,
    onDismiss: () -> Unit,

    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // The same interaction source is shared by the close box's clickable and the icon's
    // indication, so the ripple draws over the icon rather than the padded touch area.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    // The effect runs once, so it reads the latest onTimeOut through this holder rather than the
    // lambda captured at first composition.
    val currentOnTimeOut by rememberUpdatedState(onTimeOut)
    // Guards onSwipeDismiss so that it fires at most once per banner.
    val isShowCompleted = remember { mutableStateOf(false) }


    // Holds a starting width of 1000 px until onSizeChanged reports the measured width.
    val width = remember { mutableIntStateOf(1000) }
    // derivedStateOf rebuilds the anchors when the width changes; for a width of 1080 px the map
    // is 0f to Shown and 1080f to Hidden.
    val anchors by remember {
        derivedStateOf {
            mapOf(
                0f to PageVisibility.Shown,
                width.intValue.toFloat() to PageVisibility.Hidden
            )
        }
    }

    // This tween is shared by the swipe state and the timed hide.
    val animationSpec = MotionTokens.createTween<Float>(
        duration = MotionTokens.slowDuration,
        easing = EaseInBack
    )

    // A swipe that settles on Hidden reports the dismissal once.
    val swipingState = rememberSwipeableState(
        initialValue = PageVisibility.Shown,
        animationSpec = animationSpec
    ) { value ->
        if (value == PageVisibility.Hidden && !isShowCompleted.value) {
            // The flag is set before the callback runs, so a later settle on Hidden does not
            // report again.
            isShowCompleted.value = true
            onSwipeDismiss()
        }
        // Returning true accepts every state change, so the guard only decides whether to notify.
        true
    }

    // This scope belongs to the composition, so a hide started from the close button is cancelled
    // if the banner leaves, and onDismiss then never runs.
    val corroutin = rememberCoroutineScope()
    // Keyed on Unit, the effect starts once per entry into the composition and is cancelled on
    // exit, which skips the timeout callback.
    LaunchedEffect(key1 = Unit) {
        delay(1.seconds)

        // The banner already starts at Shown, so this call targets its current anchor after a
        // one-second wait.
        swipingState.animateTo(
            targetValue = PageVisibility.Shown,
            anim = MotionTokens.createTween(
                duration = 500.milliseconds,
                easing = EaseOutBack
            )
        )

        // The banner stays for three seconds before the hide animation starts.
        delay(3.seconds)
        swipingState.animateTo(
            targetValue = PageVisibility.Hidden,
            anim = animationSpec
        )
        // Runs only once the hide animation has finished, about 4.5 seconds plus slowDuration
        // after the first composition.
        currentOnTimeOut()
    }


    // The swipe offset is applied as a vertical translation in the graphics layer, so the banner
    // moves without a new layout; the resistance config limits dragging beyond the two anchors.
    Box(
        modifier = modifier
            .onSizeChanged { width.intValue = it.width }
            .graphicsLayer { translationY = swipingState.offset.value }
            .statusBarsPadding()
            .padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing12)
            .shadow(
                elevation = 6.dp,
                shape = shapesLocal.current.sm,
                clip = true
            )
            .swipeable(
                state = swipingState,
                anchors = anchors,
                orientation = Orientation.Vertical,
                resistance = SwipeableDefaults.resistanceConfig(anchors.keys)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The subtitle argument is passed as the card's image URL.
        MessageCard(
            title = title,
            body = body,
            imageUrl = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(color = colorsLocal.current.background)
                .clickable(enabled = onClick != null, onClick = { onClick?.invoke() }),
            onClick = onClick
        )


        // The close target sits in the top-end corner above the card, and its padding enlarges the
        // touch area around the icon.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    end = Spacing.spacing12,
                    start = Spacing.spacing10,
                    top = Spacing.spacing12,
                    bottom = Spacing.spacing10
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        corroutin.launch {
                            // The close tap uses the same slow EaseInBack tween as the timed hide.
                            swipingState.animateTo(
                                targetValue = PageVisibility.Hidden,
                                anim = MotionTokens.createTween(
                                    duration = MotionTokens.slowDuration,
                                    easing = EaseInBack
                                )
                            )
                            // Called only after the hide animation completes, so the caller can
                            // remove the banner once it is hidden.
                            onDismiss()
                        }
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon draws the ripple from the shared interaction source, because the enclosing
            // clickable passes a null indication.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.contentDescription_dismiss),
                modifier = Modifier.indication(
                    interactionSource = interactionSource,
                    indication = indication
                )
            )
        }
    }
}
