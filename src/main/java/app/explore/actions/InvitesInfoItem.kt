/*
 * Shows two side-by-side card tiles, one flipping a single digit and one flipping a day count,
 * each with a caption beneath. InvitesInfoItem builds and remembers one state object per counter.
 * A LaunchedEffect then drives both counters to the values in friendsOverview whenever that model
 * changes. A separate alpha animation fades all four pieces in or out based on the UiState, while
 * CounterTile and InfoText supply the shared card styling and caption typography.
 */
package app.explore.actions

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import flipcard.DayFlipCardCounter
import app.feedback.ui.DayFlipCardCounterState
import flipcard.FlipCardDigitCounter
import app.feedback.ui.FlipCardDigitCounterState
import app.friends.FriendsOverviewUIModel
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.livedata.UiState
import app.lifecycle2.dpToPxInt as dpToPx
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Caption text, centered, in the theme's caption1 style.
 */
@Composable
fun InfoText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = ThemeLocals.typographyLocal.current.caption1
    )
}

/**
 * Background is applied before padding, so the card colour and shape cover the padded area;
 * content stacks from the top and is centered horizontally.
 */
@Composable
fun CounterTile(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .background(
                color = ThemeLocals.dimensLocal.current.cardBackground,
                shape = ThemeLocals.shapesLocal.current.cardShape
            )
            .padding(
                horizontal = Spacing.spacing16,
                vertical = Spacing.spacing8
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

@Composable
fun InvitesInfoItem(
    friendsOverview: FriendsOverviewUIModel?,
    state: UiState,
    modifier: Modifier = Modifier
) {
    val invitesLeftTextMeasurer = rememberTextMeasurer()
    val invitesLeftEdgePadding = dpToPx(Spacing.spacing8)
    val invitesLeftVerticalPadding = dpToPx(Spacing.spacing16)
    val invitesLeftStyle = ThemeLocals.typographyLocal.current.headline2
    // Keyed on the measurer, style and pixel paddings, so a change in any of them builds a fresh
    // state; otherwise the same instance survives recomposition and keeps its current digit. The
    // item list limits this card to the characters '0' through '9'.
    val invitesLeftCounterState: FlipCardDigitCounterState = remember(
        invitesLeftTextMeasurer,
        invitesLeftStyle,
        invitesLeftEdgePadding,
        invitesLeftVerticalPadding
    ) {
        FlipCardDigitCounterState(
            items = ('0'..'9').toPersistentList(),
            textMeasurer = invitesLeftTextMeasurer,
            textStyle = invitesLeftStyle,
            horizontalPadding = invitesLeftEdgePadding,
            baselineOffset = invitesLeftVerticalPadding
        )
    }

    val daysLeftTextMeasurer = rememberTextMeasurer()
    val daysLeftEdgePadding = dpToPx(Spacing.spacing8)
    val daysLeftVerticalPadding = dpToPx(Spacing.spacing16)
    val daysLeftStyle = ThemeLocals.typographyLocal.current.headline2
    // Same keying as the invites counter, so the day counter keeps its displayed value across
    // recompositions.
    val daysLeftCounterState: DayFlipCardCounterState = remember(
        daysLeftTextMeasurer,
        daysLeftEdgePadding,
        daysLeftVerticalPadding,
        daysLeftStyle,
    ) {
        DayFlipCardCounterState(
            textMeasurer = daysLeftTextMeasurer,
            style = daysLeftStyle,
            edgeToEdgePadding = daysLeftEdgePadding,
            cardVerticalPadding = daysLeftVerticalPadding,
        )
    }

    // Animate both counters to the current values
    LaunchedEffect(friendsOverview) {
        // A null model leaves both counters showing whatever they last showed. A new non-null
        // model cancels any animation still running for the previous key and starts over.
        friendsOverview ?: return@LaunchedEffect
        coroutineScope {
            delay(100) // Wait for 100ms before animating
            // Both animations run concurrently inside coroutineScope, so the effect ends only when
            // the slower one does, and a failure in one cancels the other.
            awaitAll(
                async {
                    // digitToChar accepts only 0..9 and throws for anything else; for example, 3
                    // maps to '3' but 12 fails, so invitesLeft must stay a single digit here.
                    invitesLeftCounterState
                        .animateTo(
                            targetChar = friendsOverview.invitesLeft.digitToChar(),
                            duration = 300
                        )
                },
                async {
                    daysLeftCounterState
                        .animateTo(
                            value = friendsOverview.daysLeft,
                        )
                }
            )
        }
    }

    // IdleState fades counters and captions to fully transparent, and every other state fades them
    // to fully opaque, over the slowest motion duration.
    val animatedAlpha: State<Float> = animateFloatAsState(
        targetValue = when (state) {
            is UiState.IdleState -> 0f
            else -> 1f
        },
        animationSpec = MotionTokens.createTween(MotionTokens.slowestDuration),
        label = "Counter Fade"
    )

    // IntrinsicSize.Min, combined with fillMaxHeight on each tile, makes both cards as tall as the
    // taller one, and equal weights give them equal widths.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        verticalAlignment = Alignment.Top,
    ) {
        CounterTile(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            // The alpha is read inside the graphicsLayer block, so each fade frame updates only
            // the layer instead of recomposing the tile.
            FlipCardDigitCounter(
                invitesLeftCounterState,
                Modifier
                    .graphicsLayer { alpha = animatedAlpha.value }
            )
            InfoText(
                stringResource(2132017310),
                Modifier
                    .graphicsLayer { alpha = animatedAlpha.value }
            )
        }

        CounterTile(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            DayFlipCardCounter(
                daysLeftCounterState,
                Modifier
                    .graphicsLayer { alpha = animatedAlpha.value }
            )
            InfoText(
                stringResource(2132017308),
                Modifier
                    .graphicsLayer { alpha = animatedAlpha.value }
            )
        }
    }
}
