/*
 * Builds the membership screens: a top bar, plus a navigation host holding an overview of the
 * member's contracts and extras and a details page for one card. Both destinations read state from
 * the same MembershipViewModel and send their clicks back to it. The details page shows whatever
 * card viewModel.details currently holds. Scrolling the host drives the top bar, and the host's
 * top padding follows the bar's current height. MembershipCardView draws a card collapsed in the
 * overview and expanded on the details page.
 */
package app.membership

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.analytics.AnalyticsScreen
import app.errordialog.ErrorMessageWithState
import app.faq.ui.KeyValueUIModel
import app.membership.ui.ActionUIModel
import app.membership.ui.MembershipCard
import app.theme2.AppShapes
import app.theme2.AppTheme
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonPrimary
import app.ui.modifier.parseColor
import app.ui.text.textFor
import app.ui2.LocalAnalyticsTracker
import coil.compose.AsyncImage
import Fj.MembershipViewModel
import nl.syrirel.app.R
import uistate.UiState

/** The overview's route; the details of a card open on [DETAILS_ROUTE]. */
const val OVERVIEW_ROUTE = "membership"
/**
 * The route is registered as this literal string, with no argument placeholder, so a navigation
 * target must match it exactly, trailing slash included.
 */
const val DETAILS_ROUTE = "membership/details/"

/** True while the overview is the shown destination (it carries the title and the back action). */
val NavBackStackEntry?.isOverviewScreen: Boolean
    get() = this?.destination?.route == OVERVIEW_ROUTE

/** The membership top bar: the overview's back leaves the screens, the details' close returns. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarContent(
    showTopBar: Boolean,
    overviewScrollBehavior: TopAppBarScrollBehavior,
    detailsScrollBehavior: TopAppBarScrollBehavior,
    viewModel: MembershipViewModel,
) = TopBar(
    showTopBar = showTopBar,
    overviewScrollBehaviour = overviewScrollBehavior,
    detailsScrollBehavior = detailsScrollBehavior,
    onBackClicked = viewModel::onBackClicked,
    onCloseClicked = viewModel::onCloseClicked,
)

/**
 * The overview and details destinations under the top bar. The content starts below the bar as it
 * collapses and expands, and scrolling it drives the bar. The cards move with the navigation's
 * fade; the host's shared transition scope is not used for them.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
fun MembershipScreenContent(
    scrollBehavior: TopAppBarScrollBehavior,
    navController: NavHostController,
    viewModel: MembershipViewModel,
    sharedTransitionScope: SharedTransitionScope,
) {
    // This is the bar's current height: the expanded height plus heightOffset, which is zero when
    // expanded and negative while collapsing. For example, an offset of -40 px at density 2 takes
    // 20 dp off.
    val barHeight = TopAppBarDefaults.MediumAppBarExpandedHeight +
        with(LocalDensity.current) { scrollBehavior.state.heightOffset.toDp() }
    // The top padding adds the status bar inset to barHeight. nestedScroll passes the content's
    // scroll deltas to the bar's behaviour, which changes heightOffset and so recomputes
    // barHeight.
    NavHost(
        navController = navController,
        startDestination = OVERVIEW_ROUTE,
        modifier = Modifier
            .fillMaxSize()
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + barHeight)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
    ) {
        // Both destinations get the same viewModel, so the details page reads the state left by
        // the overview's card click.
        composable(OVERVIEW_ROUTE) { MembershipOverview(viewModel) }
        composable(DETAILS_ROUTE) { MembershipDetails(viewModel) }
    }
}

/** The member's contracts and extras; a tap opens the card's details. */
@Composable
fun MembershipOverview(viewModel: MembershipViewModel) {
    val tracker = LocalAnalyticsTracker.current
    // LaunchedEffect(Unit) fires once each time this destination enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { tracker.trackScreen(AnalyticsScreen.SelfServiceMembership) }
    val state by viewModel.uiState.collectAsState()
    when (val uiState = state) {
        is UiState.UiLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        is UiState.UiError -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ErrorMessageWithState(
                uiState.cause,
                Modifier.padding(Spacing.Spacing24),
                stringResource(R.string.retry),
                viewModel::onRetryClicked,
            )
        }

        is UiState.ListStateImpl -> {
            val cards = uiState.data.memberships
            // An empty card list shows the become-a-member screen instead of an empty column.
            if (cards.isEmpty()) {
                // textFor resolves the URL while composing, so the click handler receives a plain
                // string.
                val becomeMemberUrl = textFor(uiState.data.becomeMemberUrl)
                NoMemberships { viewModel.onBecomeAMemberClicked(becomeMemberUrl) }
            } else {
                // A member holds a handful of cards, so they are laid out in one scrolling column.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = Spacing.Spacing24)
                        .padding(
                            top = Spacing.spacing16,
                            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + Spacing.spacing16,
                        ),
                    verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
                ) {
                    cards.forEachIndexed { index, card ->
                        MembershipCardView(
                            card = card,
                            modifier = Modifier.clickable {
                                // Passes the tapped card together with the cards before it and the
                                // cards after it. For four cards and index 1, these are card0,
                                // then card2 and card3.
                                viewModel.onCardClicked(card, cards.subList(0, index), cards.subList(index + 1, cards.size))
                            },
                        )
                    }
                }
            }
        }
    }
}

/** The opened card with all its rows and its action. */
@Composable
fun MembershipDetails(viewModel: MembershipViewModel) {
    val tracker = LocalAnalyticsTracker.current
    LaunchedEffect(Unit) { tracker.trackScreen(AnalyticsScreen.SelfServicesMembershipDetails) }
    val details by viewModel.details.collectAsState()
    // While details or its card is null, this returns before drawing anything, so the destination
    // stays empty.
    val card = details?.card ?: return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.Spacing24, vertical = Spacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
    ) {
        MembershipCardView(
            card = card,
            expanded = true,
        )
        // The action decides what follows the card: a full-width button, a promo block with title,
        // body and button, or nothing.
        when (val action = card.action) {
            is ActionUIModel.ButtonUIModel -> TextButtonPrimary(
                action.title,
                { viewModel.onCallToActionClicked(action) },
                Modifier.fillMaxWidth(),
            )

            is ActionUIModel.PromoUIModel -> Column(
                modifier = Modifier
                    .clip(AppShapes.ShapeMd)
                    .padding(Spacing.Spacing24),
                verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
            ) {
                Text(action.title, color = AppTheme.colors.content.text, style = ThemeLocals.typographyLocal.current.titleMedium)
                Text(action.body, color = AppTheme.colors.content.text, style = ThemeLocals.typographyLocal.current.bodyMedium)
                TextButtonPrimary(action.actionTitle, { viewModel.onCallToActionClicked(action) }, Modifier.fillMaxWidth())
            }

            null -> Unit
        }
    }
}

/**
 * A contract or extra in its own colours: logo and status, header image, name; expanded, also the
 * membership number, club, club count and the commitment and payment sections (a contract) or the
 * description (an extra).
 */
@Composable
fun MembershipCardView(card: MembershipCard, modifier: Modifier = Modifier, expanded: Boolean = false) {
    // Color.parseColor gives a nullable colour here. A null border colour means no border, and a
    // null background falls back to the theme's container colour.
    val borderColor = Color.parseColor(card.borderColorHex)
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = AppShapes.ShapeMd,
        colors = CardDefaults.cardColors(
            containerColor = Color.parseColor(card.backgroundColorHex) ?: AppTheme.colors.surface.container,
            contentColor = AppTheme.colors.content.text,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = borderColor?.let { BorderStroke(1.dp, it) },
    ) {
        Column(
            modifier = Modifier.padding(Spacing.Spacing24),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        ) {
            // Contract and Addon both carry these three fields, and destructuring them once lets
            // the layout below ignore the subtype.
            val (name, logoUrl, headerImageUrl) = when (card) {
                is MembershipCard.Contract -> Triple(card.name, card.logoUrl, card.headerImageUrl)
                is MembershipCard.Addon -> Triple(card.name, card.logoUrl, card.headerImageUrl)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // weight with fill = false lets the logo shrink but not stretch, which keeps room
                // for the status indicator at the row's end.
                AsyncImage(model = logoUrl, contentDescription = null, modifier = Modifier.weight(1f, fill = false).height(24.dp), contentScale = ContentScale.FillHeight)
                StatusIndicator(card)
            }
            // The header image appears only on the expanded card, and only when the card has a URL
            // for it.
            if (expanded && headerImageUrl != null) {
                AsyncImage(
                    model = headerImageUrl,
                    contentDescription = null,
                    modifier = Modifier.clip(AppShapes.ShapeMd).height(170.dp).fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                )
            }
            // A missing name draws an empty title line instead of failing.
            Text(name.orEmpty(), style = ThemeLocals.typographyLocal.current.titleMedium)
            if (expanded) {
                when (card) {
                    is MembershipCard.Contract -> {
                        // listOfNotNull skips missing rows. A contract without a venue count, for
                        // example, shows only the number and club rows.
                        listOfNotNull(card.membershipNr, card.venue, card.venueCount).forEach { KeyValueRow(it) }
                        // Each section starts with its title drawn as a header row, followed by
                        // its items.
                        card.content.forEach { section ->
                            KeyValueRow(section.title, header = true)
                            section.items.forEach { KeyValueRow(it) }
                        }
                    }

                    is MembershipCard.Addon -> card.body?.let {
                        // An addon without a body shows no description when expanded.
                        Text(it, style = ThemeLocals.typographyLocal.current.bodyMedium)
                    }
                }
            }
        }
    }
}

/** A label and its value (a value-less row shows its label alone, as a section header may). */
@Composable
private fun KeyValueRow(item: KeyValueUIModel, header: Boolean = false) {
    // SpaceBetween puts the label at the start and pushes the value to the end of the row.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        val typography = ThemeLocals.typographyLocal.current
        Text(textFor(item.key), style = if (header) typography.titleMedium else typography.bodyMedium)
        // A row with a null value shows its label alone.
        item.value?.let { Text(textFor(it), style = typography.bodyMedium, textAlign = TextAlign.End) }
    }
}

/** Without memberships: what a membership gives, and the way to become a member. */
@Composable
private fun NoMemberships(onBecomeAMemberClick: () -> Unit) {
    // Read once so every text in this column uses the same typography.
    val typography = ThemeLocals.typographyLocal.current
    Column(
        modifier = Modifier.fillMaxSize().padding(Spacing.Spacing24),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.no_memberships_title), style = typography.titleMedium, textAlign = TextAlign.Center)
        Text(stringResource(R.string.no_memberships_text), style = typography.bodyMedium, textAlign = TextAlign.Center)
        // The button sits above the list of benefits and calls back with the URL resolved in
        // MembershipOverview.
        TextButtonPrimary(stringResource(R.string.no_memberships_hint_text), onBecomeAMemberClick, Modifier.fillMaxWidth())
        Text(stringResource(R.string.no_memberships_usp_title), style = typography.titleMedium)
        // The four benefit strings are shown in this fixed order, each as its own full-width line.
        listOf(
            R.string.no_memberships_usp_1, R.string.no_memberships_usp_2,
            R.string.no_memberships_usp_3, R.string.no_memberships_usp_4,
        ).forEach { Text(stringResource(it), style = typography.bodyMedium, modifier = Modifier.fillMaxWidth()) }
    }
}
