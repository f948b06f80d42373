/*
 * Builds an onboarding screen in which a view model's UiState decides what is shown: until it is
 * Success only a dark base and a skip link appear, and after that its data becomes the list of
 * ChoiceItem pages. One PagerState, created in OnboardingPage, is read by the video background,
 * the text pager, the next button and the page indicator, so they all follow the same page. When
 * the current page settles, the player seeks to the video at that index. A thumbnail covers the
 * video until the player's playingState turns true.
 */
@file:OptIn(UnstableApi::class)

package app.pager

import androidx.annotation.OptIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.media3.common.util.UnstableApi
import nl.syrirel.R
import app.home.actions.LifecycleAnalyticsLogger
import app.lifecycle2.OnResumeEffect
import app.onboarding.ChoiceItem
import app.onboarding.OnboardingViewModel
import app.ui.dialog.UiState
import app.text.rememberAnnotatedText
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.PrimaryLargeButton
import androidx.compose.animation.Crossfade
import app.ui2.AppCompositionLocals
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import pager.PagerIndicator
import video.player.VideoPlayer
import video.player.VideoPlayerState
import kotlin.time.Duration.Companion.milliseconds

/**
 * Shows a primary button that scrolls the shared pager forward, or calls onDone once currentPage
 * reaches lastPageIndex; with an empty list lastIndex is -1, so the first tap calls onDone.
 */
@Composable
fun NextButton(
    onDone: () -> Unit,
    pagerState: PagerState,
    lastPageIndex: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // Despite its name this holds a page count, not text; derivedStateOf makes the button
    // recompose only when that count changes.
    val buttonText =
        remember(pagerState, lastPageIndex) {
            // The pages still ahead of the one the pager is going to.
            derivedStateOf { lastPageIndex - pagerState.targetPage }
        }

    PrimaryLargeButton(
        onClick = {
            if (pagerState.currentPage < lastPageIndex) {
                coroutineScope.launch {
                    // Aims at targetPage + 1 rather than currentPage + 1, so a second tap during
                    // the animation goes one beyond where the pager is already heading; two quick
                    // taps on page 0 aim at 1 and then 2.
                    pagerState.animateScrollToPage(
                        pagerState.targetPage + 1,
                        animationSpec = MotionTokens.createTween(),
                    )
                }
            } else {
                onDone()
            }
        },
        modifier =
            modifier,
    ) {
        // Keyed on the remaining count, so the label fades each time the target page changes.
        androidx.compose.animation.Crossfade(
            targetState = buttonText.value,
            animationSpec = MotionTokens.createTween(MotionTokens.fastDuration),
            label = "Button Crossfade",
        ) {
            // With four pages lastPageIndex is 3: heading to page 1 leaves 2 ahead and shows
            // onBoardingNextButton, and heading to page 3 leaves 0 and shows next_button.
            Text(
                text =
                    stringResource(
                        if (it > 0) {
                            R.string.onBoardingNextButton
                        } else {
                            R.string.next_button
                        },
                    ),
            )
        }
    }
}

/**
 * Stacks the video-backed pager above the button and the page indicator, all driven by the
 * pagerState remembered here.
 */
@Composable
fun OnboardingPage(
    onDone: () -> Unit,
    enabled: Boolean,
    pages: ImmutableList<ChoiceItem>,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        val pagerState =
            rememberPagerState(
                pageCount = { pages.size },
            )

        // weight(1f) gives this box the height the button and indicator leave, and clipToBounds
        // keeps the cropped video from drawing past it.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clipToBounds(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The video player is left out of previews.
            if (!LocalInspectionMode.current) {
                PlayerWithThumbnail(pagerState = pagerState, pages = pages)
            }
            // Placed after the player so it draws on top; drawBehind paints before the pager's own
            // content, so the scrim sits between the video and the text.
            OnboardingPager(pagerState, pages, Modifier.matchParentSize().drawBehind {
                // A scrim under the page text, darkening the video towards the bottom.
                drawRect(Brush.verticalGradient(0.5f to Color.Transparent, 1f to Color.Black.copy(alpha = 0.6f)))
            })
        }
        NextButton(
            onDone,
            pagerState,
            pages.lastIndex,
            enabled,
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.spacing16).padding(top = Spacing.spacing32),
        )
        // navigationBarsPadding keeps the indicator clear of the system navigation bar.
        PagerIndicator(pagerState, modifier = Modifier.fillMaxWidth().navigationBarsPadding())
    }
}

/**
 * Paints a dark base, crossfades in the pager once buttonState is Success, and keeps a skip link
 * above it in every state.
 */
@Composable
fun SkipOverlay(
    onSkip: () -> Unit,
    onDone: () -> Unit,
    enabled: Boolean,
    buttonState: UiState,
    modifier: Modifier = Modifier,
) {
    val color = ThemeLocals.dimensLocal.current
    Box(modifier.background(color.neutral1000)) {
        Crossfade(
            buttonState,
            Modifier.matchParentSize(),
            MotionTokens.createTween(),
        ) { state ->
            if (state is UiState.Success) {
                @Suppress("UNCHECKED_CAST")
                OnboardingPage(onDone, enabled, state.data as ImmutableList<ChoiceItem>, Modifier.fillMaxSize())
            } else {
                // Every other state shows only the empty base.
                Spacer(Modifier.fillMaxSize())
            }
        }
        // Declared after the Crossfade so it draws on top; the padding before clickable is margin
        // outside the touch area, and the padding after it widens the area a tap reaches.
        Text(
            text = stringResource(R.string.skip_button),
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(horizontal = Spacing.spacing12, vertical = Spacing.spacing10)
                    .clickable(onClick = onSkip)
                    .padding(horizontal = Spacing.spacing8, vertical = Spacing.spacing4),
            color = color.neutral0,
            style = ThemeLocals.typographyLocal.current.linkStyle,
        )
    }
}

/**
 * Hands a LifecycleAnalyticsLogger to OnResumeEffect, collects the page state and forwards skip
 * and done to the view model.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val analytics = AppCompositionLocals.localAnalytics.current
    OnResumeEffect(onResume = LifecycleAnalyticsLogger(analytics, 2))
    // Reading sideEffects starts the fetch of the pages once.
    val buttonState by viewModel.sideEffects.value.collectAsState()
    SkipOverlay(
        onSkip = viewModel::onSkip,
        onDone = viewModel::onDone,
        enabled = enabled,
        buttonState = buttonState,
        modifier = modifier,
    )
}

/**
 * Renders one full-size page per item, with title and description pushed to the bottom above the
 * scrim.
 */
@Composable
fun OnboardingPager(
    pagerState: PagerState,
    pages: ImmutableList<ChoiceItem>,
    modifier: Modifier = Modifier,
) {
    // Keys come from each item's toString and are remembered per list; pager keys must be unique,
    // so no two pages may share a string form.
    val pageKey: (Int) -> Any = remember(pages) { { index -> pages[index].toString() } }
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageSize = PageSize.Fill,
        key = pageKey,
    ) { page ->
        val item = pages[page]
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = Spacing.spacing16),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing24, Alignment.Bottom),
        ) {
            // The greeting page includes the name when one is known.
            val title =
                if (item is ChoiceItem.Greeting) {
                    // With a name, the title resource is used as a format string filled with it; a
                    // null name falls back to a fixed string.
                    item.name?.let { stringResource(titleResource(item), it) } ?: stringResource(2132017890)
                } else {
                    stringResource(titleResource(item))
                }
            Text(
                text = rememberAnnotatedText(title),
                color = ThemeLocals.dimensLocal.current.neutral0,
                style = ThemeLocals.typographyLocal.current.headline1,
            )
            // This when has no else branch, so a new ChoiceItem subtype will not compile until it
            // is mapped here, in titleResource and in the player's maps.
            val description =
                when (item) {
                    is ChoiceItem.Greeting -> 2132018474
                    is ChoiceItem.Booking -> 2132018472
                    is ChoiceItem.Access -> 2132018470
                    is ChoiceItem.Training -> 2132018481
                    is ChoiceItem.Progress -> 2132018477
                    is ChoiceItem.Community -> 2132018479
                }
            val descriptionText =
                rememberAnnotatedText(stringResource(description), ThemeLocals.dimensLocal.current.neutral0)
            // Remembered per page so the same block survives recomposition; a block given to
            // graphicsLayer reads its state while drawing, not while composing.
            val descriptionLayer = remember(pagerState, page) { PagerOffsetLambda(pagerState, page) }
            Text(
                text = descriptionText,
                modifier = Modifier.graphicsLayer(descriptionLayer),
                color = ThemeLocals.dimensLocal.current.neutral0,
                style = ThemeLocals.typographyLocal.current.body1,
            )
        }
    }
}

/**
 * Layers a thumbnail image under a video player, both filling the box, and switches between them
 * by alpha rather than by removing either.
 */
@Composable
fun BoxScope.PlayerWithThumbnail(
    pagerState: PagerState,
    pages: ImmutableList<ChoiceItem>,
) {
    // derivedStateOf limits recomposition to changes of the item itself; only pages is a key, so
    // the pagerState from the first composition stays captured.
    val currentItem = remember(pages) { derivedStateOf { pages[pagerState.currentPage] } }
    val videoResources =
        remember(pages) {
            // One video per page in page order, so a page index is also the player's media index
            // used by ThumbnailSeekSuspend.
            pages.map { item ->
                when (item) {
                    is ChoiceItem.Greeting -> 2131951623
                    is ChoiceItem.Booking -> 2131951618
                    is ChoiceItem.Access -> 2131951617
                    is ChoiceItem.Training -> 2131951636
                    is ChoiceItem.Progress -> 2131951634
                    is ChoiceItem.Community -> 2131951623
                }
            }.toImmutableList()
        }
    val context = LocalContext.current
    val videoPlayerState = remember(videoResources, true, context) { VideoPlayerState(true, videoResources, context) }

    // Restarts the video of the page the pager settles on.
    LaunchedEffect(videoPlayerState, pagerState) {
        // debounce drops pages the pager passes within 50 ms, so a fast swipe from page 0 to 2
        // seeks only to 2.
        snapshotFlow { pagerState.currentPage }
            .debounce(50.milliseconds)
            .collectLatest { ThumbnailSeekSuspend(videoPlayerState, it) }
    }

    // Reading currentItem here recomposes the image when the page changes, so the still matches
    // the new page before its video plays.
    val thumbnail =
        when (currentItem.value) {
            is ChoiceItem.Greeting -> 2131231574
            is ChoiceItem.Booking -> 2131231048
            is ChoiceItem.Access -> 2131230972
            is ChoiceItem.Training -> 2131231747
            is ChoiceItem.Progress -> 2131231684
            is ChoiceItem.Community -> 2131231574
        }
    val painter = painterResource(thumbnail)
    // The thumbnail shows until the video plays.
    val thumbnailLayer: GraphicsLayerScope.() -> Unit = remember(videoPlayerState) { { alpha = if (videoPlayerState.playingState.value) 0f else 1f } }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.matchParentSize().graphicsLayer(thumbnailLayer),
        contentScale = ContentScale.Crop,
    )
    // Both layers read playingState while drawing and their alphas always sum to one, so at any
    // moment exactly one of image and video shows.
    val playerLayer: GraphicsLayerScope.() -> Unit = remember(videoPlayerState) { { alpha = if (videoPlayerState.playingState.value) 1f else 0f } }
    VideoPlayer(videoPlayerState, Modifier.matchParentSize().graphicsLayer(playerLayer))
}

/**
 * Maps each item type to its title resource; for a Greeting with a name that resource is used as a
 * format string.
 */
fun titleResource(item: ChoiceItem): Int =
    when (item) {
        is ChoiceItem.Greeting -> 2132018475
        is ChoiceItem.Booking -> 2132018473
        is ChoiceItem.Access -> 2132018471
        is ChoiceItem.Training -> 2132018482
        is ChoiceItem.Progress -> 2132018478
        is ChoiceItem.Community -> 2132018480
    }
