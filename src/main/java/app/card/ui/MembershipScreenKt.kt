/*
 * Shows the membership overview. OverviewScreen collects the view model's state, logs a screen
 * event, and passes the shared-transition and animated-content scopes down through two composition
 * locals. MembershipContent then picks one of four views: an error box with retry, a skeleton card
 * while loading, an empty-state panel for no cards, or a list of overlapping cards. CardStack
 * measures every card and shifts each one down by only the part the previous card leaves
 * uncovered. When a card is tapped, it reports that card plus the cards before and after it. Every
 * card is wrapped in sharedBounds keyed by its id, so both locals must be provided before
 * SharedTransitionContent composes.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class)

package app.card.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.R
import app.card.stack.CardOverlap
import app.card.status.StatusIndicator
import app.error.ErrorCause
import app.errordialog.ErrorMessage
import app.lifecycle2.textFor
import Fj.MembershipViewModel
import app.membership.ui.MembershipCard
import app.membership.ui.MembershipCard.DetailedCard
import app.membership.ui.MembershipCard.SingleCard
import app.membership.ui.MembershipOverviewUIModel
import uistate.UiState
import app.theme2.AppTheme
import app.theme2.ThemeLocals.LocalShapes
import app.theme2.ThemeLocals.LocalTypography
import app.theme2.Spacing
import app.theme2.createRippleConfiguration
import app.analytics.AnalyticsScreen
import app.ui.button.ButtonWithContent
import app.ui.image.RemoteImage
import app.ui.keyvalue.KeyValueItem
import app.ui.modifier.debounceClickable
import app.ui.modifier.parseColor
import app.ui2.LocalAnalyticsTracker
import app.ui2.StateHostContainer
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The default factory throws, so any composable that reads this local must sit inside a provider
 * such as the one in OverviewScreen. SharedTransitionContent is one of those readers.
 */
val sharedTransitionScopeLocal = compositionLocalOf<SharedTransitionScope> {
    error("No SharedTransitionScope provided")
}
/**
 * This default also throws when no provider is present. sharedBounds needs this scope together
 * with the transition scope above, so both must be provided at the same time.
 */
val animatedContentScopeLocal = compositionLocalOf<AnimatedContentScope> {
    error("No AnimatedContentScope provided")
}

@Composable
fun OverviewScreen(
    viewModel: MembershipViewModel,
    sharedTransitionScope: SharedTransitionScope,
    sharedAnimationScope: AnimatedContentScope,
) {
    // Because uiState.value is read inside the provider lambda below, that lambda recomposes
    // whenever the view model emits a new state.
    val uiState = viewModel.uiState.collectAsState()
    val tracker = LocalAnalyticsTracker.current

    // With Unit as its key, this effect runs once each time the screen enters composition.
    // Recomposition does not log again, but leaving the screen and coming back does.
    LaunchedEffect(Unit) { tracker.logScreen(AnalyticsScreen.SelfServiceMembership) }

    CompositionLocalProvider(
        sharedTransitionScopeLocal provides sharedTransitionScope,
        animatedContentScopeLocal provides sharedAnimationScope
    ) {
        // The three callbacks are bound method references to the view model, so every click goes
        // straight to it with the arguments the child composables supply.
        MembershipContent(
            modifier = Modifier
                .fillMaxSize(),
            uiModel = uiState.value,
            onCardClick = viewModel::onCardClicked,
            onRetryClick = viewModel::onRetryClicked,
            onBecomeAMemberClick = viewModel::onBecomeAMemberClicked,
        )
    }
}

@Composable
fun MembershipContent(
    uiModel: UiState<MembershipOverviewUIModel, ErrorCause>,
    onCardClick: (MembershipCard, ImmutableList<MembershipCard>, ImmutableList<MembershipCard>) -> Unit,
    onRetryClick: () -> Unit,
    onBecomeAMemberClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // StateHostContainer chooses a slot from the state. While loading, only a single skeleton
    // InfoCard is shown, not a stack of placeholders.
    StateHostContainer(
        state = uiModel,
        errorContent = { error ->
            ErrorBox(
                cause = error,
                onRetryClick = onRetryClick
            )
        },
        loadingContent = { InfoCard() },
        content = { model ->
            if (model.cards.isEmpty()) {
                // textFor turns becomeMemberUrl into a plain String during composition. The click
                // lambda below captures that resolved value, and the view model receives that
                // string.
                val becomeMemberUrl = model.becomeMemberUrl.textFor()
                // In this branch the panel's button is wired to onBecomeAMemberClick, even though
                // the parameter it fills is named onRetryClick.
                ErrorPanel(
                    modifier = Modifier.fillMaxSize(),
                    onRetryClick = { onBecomeAMemberClick(becomeMemberUrl) }
                )
            } else {
                // This branch runs only when model.cards has at least one card.
                MembershipList(
                    modifier = Modifier.fillMaxSize(),
                    cards = model.cards,
                    onCardClick = onCardClick
                )
            }
        },
        modifier = modifier,
    )
}

@Composable
fun MembershipList(
    cards: ImmutableList<MembershipCard>,
    onCardClick: (MembershipCard, ImmutableList<MembershipCard>, ImmutableList<MembershipCard>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom content padding adds the status bar's top inset to the navigation bar's bottom
    // inset. For example, 24dp plus 48dp gives 72dp of space after the stack, so its last card can
    // scroll clear of the navigation bar.
    val navigationBarsPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    // The top and horizontal padding sit outside the list. clipToBounds then clips drawing to the
    // padded area, including the shared-bounds animations of cards that scroll past the top.
    LazyColumn(
        modifier = modifier
            .padding(top = Spacing.spacing16)
            .padding(horizontal = Spacing.spacing24)
            .clipToBounds(),
        contentPadding = PaddingValues(
            bottom = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + navigationBarsPadding
        ),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole stack is a single lazy item, so every card is composed and measured at once.
        // Scrolling moves the stack as one block rather than recycling cards one by one.
        item {
            CardStack(
                cards = cards,
                onCardClick = onCardClick,
                cardContent = { itemModifier, card, index, onClick ->
                    SharedTransitionContent(
                        card = card,
                        onClick = onClick,
                        index = index,
                        modifier = itemModifier
                    )
                },
                overlap = CardOverlap.Peek(63.dp)
            )
        }
    }
}

/**
 * Wraps a card in a bordered, clickable surface whose colours come from the card's hex strings.
 * Clicks pass through debounceClickable before onClick is called.
 */
@Composable
fun ClickableCard(
    card: MembershipCard,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // If parsing fails here, the result is null, and the container colour further down becomes
    // Color.Unspecified.
    val backgroundColor = Color.parseColor(card.backgroundColorHex)
    // Border and ripple colours are remembered per slot and computed again whenever their hex
    // values change. backgroundColor is read again on every recomposition. An unreadable hex falls back to
    // white for the border and Unspecified for the ripple.
    val borderColor = remember(card.borderColorHex) { Color.parseColor(card.borderColorHex) ?: Color.White }
    val rippleColor = remember(card.rippleColorHex) { Color.parseColor(card.rippleColorHex) ?: Color.Unspecified }
    // The interaction source is remembered so the press state survives recomposition and the
    // ripple can follow it.
    val interactionSource = remember { MutableInteractionSource() }
    // The configuration is rebuilt only when rippleColor changes, which in turn happens only when
    // card.rippleColorHex changes.
    val rippleConfiguration = remember(rippleColor) { createRippleConfiguration(rippleColor) }

    // The ripple() created inside the Card modifier reads its configuration from this local, which
    // is how the card's own ripple colour takes effect.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
        // The clip comes before debounceClickable so the ripple is drawn inside the rounded
        // shapeMd outline. Elevation is zero, so the only edge the card has is the 1dp border.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .clip(LocalShapes.current.shapeMd)
                .debounceClickable(interactionSource, ripple()) { onClick() },
            shape = LocalShapes.current.shapeMd,
            colors = CardDefaults.cardColors(
                containerColor = backgroundColor ?: Color.Unspecified,
                contentColor = Color.Unspecified
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(width = 1.dp, color = borderColor),
            content = { content() },
        )
    }
}

@Composable
fun SharedTransitionContent(
    card: MembershipCard,
    onClick: () -> Unit,
    index: Int,
    modifier: Modifier = Modifier,
) {
    // Both reads throw if no provider is present in the tree above this composable.
    val scope = sharedTransitionScopeLocal.current
    val animScope = animatedContentScopeLocal.current

    // Both ends of a shared-bounds transition must use the same key, here card.id. Setting
    // zIndexInOverlay to the stack index keeps a later card drawn above an earlier one while they
    // animate in the overlay. The overlay clip keeps the card's rounded shape during the
    // animation.
    val sharedBoundsModifier = with(scope) {
        Modifier.sharedBounds(
            sharedContentState = rememberSharedContentState(key = card.id),
            animatedVisibilityScope = animScope,
            zIndexInOverlay = index.toFloat(),
            clipInOverlayDuringTransition = OverlayClip(LocalShapes.current.shapeMd),
        )
    }

    // The two branches differ only in the content lambda. In both, sharedBounds is chained after
    // the caller's modifier, which already carries the zIndex from CardStack.
    when (card) {
        is DetailedCard -> ClickableCard(
            card = card,
            onClick = onClick,
            content = { DetailedCardContent(card) },
            modifier = modifier.then(sharedBoundsModifier)
        )

        is SingleCard -> ClickableCard(
            card = card,
            onClick = onClick,
            content = { SingleCardContent(card) },
            modifier = modifier.then(sharedBoundsModifier)
        )
    }
}

/**
 * Generic over the card type. Content, clicks and overlap handling are supplied by the caller, and
 * the only layout work done here is stacking the cards vertically.
 */
@Composable
fun <T> CardStack(
    cards: ImmutableList<T>,
    onCardClick: (T, ImmutableList<T>, ImmutableList<T>) -> Unit,
    cardContent: @Composable (Modifier, T, Int, () -> Unit) -> Unit,
    overlap: CardOverlap,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // The policy captures both overlap and density, so it is rebuilt, and the stack remeasured,
    // whenever either of them changes.
    val measurePolicy = remember(overlap, density) {
        MeasurePolicy { measurables, constraints ->
            val childConstraints = constraints.copy(
                maxHeight = minOf(constraints.maxHeight, constraints.maxHeight)
            )
            // Every child is measured exactly once, all with the same constraints, before any
            // heights are added up.
            val placeables = measurables.map { it.measure(childConstraints) }

            // Every card but the last one only adds the part that the next card leaves uncovered.
            var stackHeight = 0
            // Example: with Peek(63.dp) at density 2 the visible strip is 126px. Three 400px cards
            // each cover 274px of the card above. The first two add 126px each and the last adds
            // 400px, for 652px in total. With Fraction(0.25), a 400px card covers 300px and adds
            // 100px. With Fixed(20.dp) at density 2, it covers 40px and adds 360px.
            placeables.forEachIndexed { index, placeable ->
                val coveredHeight = when (overlap) {
                    is CardOverlap.Fraction -> (placeable.height * (1 - overlap.visibleFraction)).roundToInt()
                    is CardOverlap.Fixed -> with(density) { overlap.amount.toPx() }.roundToInt()
                    is CardOverlap.Peek ->
                        placeable.height - with(density) { overlap.visibleHeight.toPx() }.roundToInt()
                }
                // The last card has nothing stacked on top of it, so its full height counts.
                stackHeight += if (index == placeables.lastIndex) {
                    placeable.height
                } else {
                    placeable.height - coveredHeight
                }
            }

            // The stack is as wide as the maximum width allowed and exactly stackHeight tall. An
            // empty list gives a height of zero and places nothing.
            layout(constraints.maxWidth, stackHeight) {
                // Placement repeats the covered-height formula used during measuring, so each
                // card's y offset matches the height reported above. The advance computed after
                // the last card is never used.
                var y = 0
                placeables.forEach { placeable ->
                    placeable.place(0, y)
                    val coveredHeight = when (overlap) {
                        is CardOverlap.Fraction -> (placeable.height * (1 - overlap.visibleFraction)).roundToInt()
                        is CardOverlap.Fixed -> with(density) { overlap.amount.toPx() }.roundToInt()
                        is CardOverlap.Peek ->
                            placeable.height - with(density) { overlap.visibleHeight.toPx() }.roundToInt()
                    }
                    y += placeable.height - coveredHeight
                }
            }
        }
    }

    Layout(
        content = {
            cards.forEachIndexed { index, card ->
                key(index) {
                    // key(index) ties each child's identity to its position, not to the card.
                    // Giving the zIndex the same index means each later card is drawn over the
                    // lower part of the one before it, leaving only that card's top strip visible.
                    cardContent(Modifier.zIndex(index.toFloat()), card, index) {
                        // The first list holds the cards before the tapped one and the second
                        // holds those after it. For index 0 the first list is empty, and for the
                        // last card the second list is empty.
                        onCardClick(card, cards.subList(0, index), cards.subList(index + 1, cards.size))
                    }
                }
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Lays out a compact card with its logo and status on one row and its name below. A null name
 * shows as empty text.
 */
@Composable
fun SingleCardContent(card: SingleCard) {
    Column(
        modifier = Modifier.padding(Spacing.spacing24),
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing16)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With FillHeight, the logo is scaled to fill the 24dp height. The detailed card uses
            // Fit instead.
            RemoteImage(
                url = card.logoUrl,
                contentDescription = null,
                modifier = Modifier.height(24.dp),
                contentScale = ContentScale.FillHeight
            )

            StatusIndicator(card)
        }

        Text(
            text = card.name.orEmpty(),
            color = AppTheme.colors.text.primary,
            style = LocalTypography.current.body1
        )
    }
}

/**
 * Shows the same header and name as the single card, followed by up to three key-value rows and an
 * icon aligned to the end.
 */
@Composable
fun DetailedCardContent(card: DetailedCard) {
    Column(
        modifier = Modifier.padding(Spacing.spacing24),
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing16)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            RemoteImage(
                url = card.logoUrl,
                contentDescription = null,
                modifier = Modifier.height(24.dp),
                contentScale = ContentScale.Fit
            )

            StatusIndicator(card)
        }

        Text(
            text = card.name.orEmpty(),
            color = AppTheme.colors.text.primary,
            style = LocalTypography.current.body1
        )

        // This top padding adds to the 16dp spacing of the parent column, so the key-value block
        // starts 32dp below the name.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.spacing16),
            verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing32)
        ) {
            // Each row takes its visible flag from a null check on the same field it displays, so
            // item is null only when the row is hidden.
            KeyValueItem(
                visible = card.venue != null,
                item = card.venue,
                labelStyle = LocalTypography.current.caption,
                valueStyle = LocalTypography.current.body2
            )
            KeyValueItem(
                visible = card.venueCount != null,
                item = card.venueCount,
                labelStyle = LocalTypography.current.caption,
                valueStyle = LocalTypography.current.body2
            )
            KeyValueItem(
                visible = card.membershipNr != null,
                item = card.membershipNr,
                labelStyle = LocalTypography.current.caption,
                valueStyle = LocalTypography.current.body2
            )
        }

        // align(Alignment.End) pushes the icon to the right edge of the column in left-to-right
        // layouts.
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.End),
            painter = painterResource(R.drawable.ic_carticon),
            contentDescription = null
        )
    }
}

/**
 * Shows a fixed 24dp icon followed by text. Because the text uses fillMaxWidth, it takes all the
 * remaining width of the row.
 */
@Composable
fun IconText(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_rheinmain),
            contentDescription = null
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            color = AppTheme.colors.text.primary,
            style = LocalTypography.current.body2
        )
    }
}

/**
 * A placeholder card that uses the skeleton palette colour for both its container and its content.
 * It is shown while loading and in DemoCardList.
 */
@Composable
fun InfoCard(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = LocalShapes.current.shapeMd),
        shape = LocalShapes.current.shapeMd,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.palette.skeleton,
            contentColor = AppTheme.palette.skeleton
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(
            width = 1.dp,
            color = AppTheme.colors.border.card.primary.color
        ),
        content = { Text(text = "") }
    )
}

/**
 * The empty-state view: a highlighted block with an image, texts and one button, followed by a
 * titled list of four icon rows. The button calls onRetryClick with no arguments.
 */
@Composable
fun ErrorPanel(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(Spacing.spacing24),
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing48),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .clip(LocalShapes.current.shapeMd)
                .background(AppTheme.colors.background.secondary)
                .padding(Spacing.spacing32),
            verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing32),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_no_memberships),
                contentDescription = null,
                modifier = Modifier
            )

            Text(
                text = stringResource(R.string.no_memberships_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body1
            )

            Text(
                text = stringResource(R.string.no_memberships_text),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body2
            )

            ButtonWithContent(
                text = stringResource(R.string.no_memberships_hint_text),
                onClick = { onRetryClick() },
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                isLoading = false
            )
        }

        Column {
            Text(
                text = stringResource(R.string.no_memberships_usp_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = LocalTypography.current.subtitle1
            )

            Spacer(Modifier.height(Spacing.spacing24))

            // Each row's height is set to IntrinsicSize.Max, so it is as tall as its tallest
            // child, whether that is the 24dp icon or text that wraps onto several lines.
            Column(verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing8)) {
                IconText(
                    text = stringResource(R.string.no_memberships_usp_1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                )
                IconText(
                    text = stringResource(R.string.no_memberships_usp_2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                )
                IconText(
                    text = stringResource(R.string.no_memberships_usp_3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                )
                IconText(
                    text = stringResource(R.string.no_memberships_usp_4),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                )
            }
        }
    }
}

/**
 * Centres the error message on a rounded secondary background, with 24dp of horizontal margin, and
 * forwards retry taps to onRetryClick.
 */
@Composable
fun ErrorBox(
    cause: ErrorCause,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.spacing24),
        contentAlignment = Alignment.Center
    ) {
        ErrorMessage(
            cause = cause,
            modifier = modifier
                .clip(LocalShapes.current.shapeMd)
                .background(AppTheme.colors.background.secondary)
                .padding(Spacing.spacing24)
                .align(Alignment.Center),
            onRetryClick = onRetryClick
        )
    }
}

/**
 * Renders a CardStack of two placeholder cards that share the same Peek overlap as the real list.
 * Taps on these cards do nothing.
 */
@Composable
fun DemoCardList(
    modifier: Modifier = Modifier,
) {
    // This state is never written after creation, so the two-item list stays the same for as long
    // as the composable lives.
    val demoCards by remember { mutableStateOf(listOf(1, 2).toImmutableList()) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CardStack(
            cards = demoCards,
            onCardClick = { _, _, _ -> },
            cardContent = { itemModifier, _, _, _ -> InfoCard(itemModifier) },
            overlap = CardOverlap.Peek(63.dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.spacing24)
        )
    }
}
