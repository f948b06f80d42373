/*
 * Draws the invoice overview screen and its parts: loading skeleton, error card, empty state,
 * invoice list and FAQ section. InvoiceOverviewScreen collects the NavState StateFlow and hands it
 * to InvoiceOverviewContent, which takes no other state. InvoiceOverviewContent picks one branch
 * per UiState subtype. User actions travel back up as NavState method references. Separately,
 * events from navState are passed to the InvoiceHolder's handleAction, so the view model emits
 * events and the holder acts on them. A one-time effect sets the top bar and logs the analytics
 * screen action when the screen enters composition.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsScreen
import app.error.ErrorCause as UiError
import app.errordialog.ErrorMessageWithState
import app.faq.ui.FAQSection
import app.poser.extension.retrieveAsEffect
import app.invoice.model.InvoiceOverviewUiModel
import app.invoice.model.InvoiceUIModel
import app.invoice.ui3.InvoiceHolder
import app.invoice.ui4.InvoiceItem
import app.invoice.viewmodel.NavState
import app.navigation.NavControllerPair
import uistate.UiState
import app.theme2.AppShapes
import app.theme2.AppTheme
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.fadeTween
import app.ui.button.TextButtonPrimary
import app.ui.collapsible.TitledSection
import app.ui.modifier.shimmer
import app.ui.text.textFor
import app.ui.topbar.rememberScrollBehavior
import app.ui.topbar2.TopAppBarConfig
import app.ui.text.UiText
import app.ui2.LocalAnalyticsTracker
import app.ui2.LocalFragment
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Stateless renderer that picks its content from the type of uiState alone. Crossfade compares the
 * whole uiState by equality, so a change of branch fades. A ListStateImpl whose data differs also
 * fades the whole content, even when the branch stays the same.
 */
@Composable
internal fun InvoiceOverviewContent(
    uiState: UiState<InvoiceOverviewUiModel, UiError>,
    onShowAllInvoicesClick: () -> Unit,
    onRetryClick: () -> Unit,
    onEmptyButtonClick: () -> Unit,
    onInvoiceClick: (InvoiceUIModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Crossfade(
        targetState = uiState,
        modifier = modifier,
    ) { uiModel ->
        when (uiModel) {
            is UiState.UiLoading -> LoadingSkeleton(Modifier.fillMaxSize())

            is UiState.UiError -> {
                // The outer Box fills the space and centres the card. The inner Box gives the card
                // 24dp side margins, rounded corners and the surface container colour. This is the
                // same card frame that EmptyStateContent builds.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Box(
                        modifier =
                            Modifier
                                .padding(horizontal = Spacing.Spacing24)
                                .clip(AppShapes.ShapeMd)
                                .background(AppTheme.colors.surface.container),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The named modifier sits between positional arguments. This compiles only
                        // because modifier is the second parameter of ErrorMessageWithState, so
                        // reordering that signature breaks this call.
                        ErrorMessageWithState(
                            uiModel.cause,
                            modifier = Modifier.padding(Spacing.Spacing24),
                            stringResource(app.core.common.R.string.retry),
                            onRetryClick,
                        )
                    }
                }
            }

            is UiState.ListStateImpl -> {
                val value = uiModel.data

                // An empty visibleInvoices list shows the empty card instead of the list. The FAQ
                // section and the show-more button live only in InvoiceList, so neither appears in
                // this case.
                if (value.visibleInvoices.isEmpty()) {
                    EmptyStateContent(
                        title = value.emptyTitle,
                        message = value.emptyMessage,
                        buttonText = value.emptyButtonText,
                        onButtonClick = onEmptyButtonClick,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    InvoiceList(
                        uiModel = value,
                        onShowAllInvoicesClick = onShowAllInvoicesClick,
                        onInvoiceClick = onInvoiceClick,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
}

/**
 * Entry composable that binds view-model state, events, top bar and analytics to
 * InvoiceOverviewContent. When the caller omits navState and invoiceHolder, Koin supplies them.
 * The holder is built from a NavControllerPair of the hosting fragment's NavController, or null
 * when LocalFragment is null, plus the Compose navController.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InvoiceOverviewScreen(
    sharedTransitionScope: SharedTransitionScope,
    sharedAnimationScope: AnimatedContentScope,
    innerPadding: PaddingValues,
    updateTopAppBar: (TopAppBarConfig) -> Unit,
    navController: NavHostController,
    navState: NavState = koinViewModel(),
    invoiceHolder: InvoiceHolder = run {
        val navControllers = NavControllerPair(LocalFragment.current?.findNavController(), navController)
        // The pair is passed to Koin as a definition parameter, so the resolved InvoiceHolder
        // receives both controllers.
        getKoin().get<InvoiceHolder> { parametersOf(navControllers) }
    },
) {
    val analytics = LocalAnalyticsTracker.current
    val scrollBehavior = rememberScrollBehavior()
    val title = stringResource(app.core.common.R.string.invoice_section_title)
    // Delegating with by re-reads the collected value, so every emission of navState.uiState
    // recomposes this screen and the content below it.
    val uiState by navState.uiState.collectAsState()

    // Each item from navState.events goes to invoiceHolder.handleAction. invoiceHolder is also
    // passed as the first argument of retrieveAsEffect.
    navState.events.retrieveAsEffect(invoiceHolder, collector = invoiceHolder::handleAction)

    // The Unit key runs this block once each time the screen enters composition. It does not rerun
    // on recomposition, so the top bar keeps the title read on that first pass. The top bar is set
    // before the analytics action is logged.
    LaunchedEffect(Unit) {
        updateTopAppBar(
            TopAppBarConfig(
                title = title,
                scrollBehavior = scrollBehavior,
                onNavigationClick = navState::onNavigationActionClicked,
            ),
        )
        analytics.logAction(AnalyticsScreen.SelfServiceInvoices)
    }

    // The callbacks are positional, so their order must match InvoiceOverviewContent: show all,
    // retry, empty button, invoice click. The empty-state button gets onNavigationActionClicked,
    // the same handler as the top bar's navigation icon. consumeWindowInsets comes before padding,
    // so descendant inset modifiers treat the scaffold padding as consumed while the same padding
    // is applied here.
    InvoiceOverviewContent(
        uiState,
        navState::onShowAllInvoicesClicked,
        navState::onRetryClicked,
        navState::onNavigationActionClicked,
        navState::onInvoiceClicked,
        Modifier
            .fillMaxSize()
            .consumeWindowInsets(innerPadding)
            .padding(innerPadding),
    )
}

/**
 * Centred card with an icon, a title, a message and a full-width primary button. The icon, title
 * and message each crossfade on their own, so changing one fades only that element. The button
 * text is not crossfaded and switches at once.
 */
@Composable
internal fun EmptyStateContent(
    title: UiText,
    message: UiText,
    buttonText: UiText,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int = app.ui.R.drawable.ic_empty_store_vector,
) {
    // Only the icon tint animates when the theme colour changes. Text colour is read directly and
    // switches without animation.
    val iconTint by animateColorAsState(AppTheme.colors.content.icon)
    val textColor = AppTheme.colors.content.text

    Box(modifier, contentAlignment = Alignment.Center) {
        Box(
            modifier =
                Modifier
                    .padding(horizontal = Spacing.Spacing24)
                    .clip(AppShapes.ShapeMd)
                    .background(AppTheme.colors.surface.container),
        ) {
            Column(
                modifier =
                    Modifier
                        .wrapContentSize()
                        .padding(Spacing.Spacing24),
                verticalArrangement = Arrangement.spacedBy(Spacing.Spacing24, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Keyed on the drawable id, so passing a different iconRes fades between the two
                // images.
                Crossfade(
                    targetState = iconRes,
                    animationSpec = fadeTween(),
                    label = "Icon Crossfade",
                ) {
                    // The image is decorative: a null contentDescription keeps it out of the
                    // accessibility tree.
                    Image(
                        painterResource(it),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(iconTint),
                    )
                }

                Crossfade(
                    targetState = title,
                    animationSpec = fadeTween(),
                    label = "Title Crossfade",
                ) {
                    // fillMaxWidth together with centred alignment keeps wrapped lines centred
                    // within the card.
                    Text(
                        textFor(it),
                        Modifier.fillMaxWidth(),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = ThemeLocals.typographyLocal.current.titleMedium,
                    )
                }
                Crossfade(
                    targetState = message,
                    animationSpec = fadeTween(),
                    label = "Message Crossfade",
                ) {
                    Text(
                        textFor(it),
                        Modifier.fillMaxWidth(),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = ThemeLocals.typographyLocal.current.bodyMedium,
                    )
                }

                TextButtonPrimary(
                    textFor(buttonText),
                    onButtonClick,
                    Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
internal fun FaqSection(faqSection: FAQSection) {
    // The column animates in and out as faqItems goes between empty and non-empty. An empty list
    // therefore renders nothing, not even the title.
    AnimatedVisibility(faqSection.faqItems.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                textFor(faqSection.title),
                Modifier.padding(vertical = Spacing.Spacing16),
                style = ThemeLocals.typographyLocal.current.titleMedium,
            )

            // Each FAQ item becomes one TitledSection, in list order, with its body text as the
            // section content. No keys are used, so item identity follows position.
            faqSection.faqItems.forEach { faqItem ->
                TitledSection(
                    title = textFor(faqItem.title),
                ) {
                    Text(textFor(faqItem.body))
                }
            }
        }
    }
}

// Placeholder layout shown while the invoices are loading.
@Composable
internal fun LoadingSkeleton(modifier: Modifier = Modifier) {
    // Fixed dp sizes sketch the real layout. There are four invoice-card rows, a centred bar, an
    // 80dp gap, a full-width bar, and then a block of three tightly spaced rows. fillMaxSize is
    // applied to the caller's modifier again, so the skeleton always fills its space.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(horizontal = Spacing.Spacing24),
        verticalArrangement = Arrangement.spacedBy(Spacing.Spacing8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        repeat(4) {
            // The order of modifiers matters here. clip comes before background so the fill is
            // rounded. padding comes after background so the inset stays inside the coloured area.
            // shimmer is applied last, to the whole row.
            Row(
                modifier =
                    Modifier
                        .clip(AppShapes.ShapeXs)
                        .fillMaxWidth()
                        .background(AppTheme.skeleton.primary)
                        .padding(Spacing.Spacing16)
                        .shimmer(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Spacer(
                        Modifier
                            .clip(AppShapes.ShapeXs)
                            .background(AppTheme.skeleton.secondary)
                            .width(211.dp)
                            .height(24.dp),
                    )
                    Spacer(Modifier.height(Spacing.Spacing8))
                    Spacer(
                        Modifier
                            .clip(AppShapes.ShapeXs)
                            .background(AppTheme.skeleton.secondary)
                            .width(81.dp)
                            .height(20.dp),
                    )
                }
                // IntrinsicSize.Max sizes this row to its tallest child, which is 24dp, so both
                // blocks centre on a shared line.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Max),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(
                        Modifier
                            .clip(AppShapes.ShapeXs)
                            .background(AppTheme.skeleton.secondary)
                            .width(52.dp)
                            .height(22.dp),
                    )
                    Spacer(Modifier.width(Spacing.SpacingSmall))
                    Spacer(
                        Modifier
                            .clip(AppShapes.ShapeXs)
                            .background(AppTheme.skeleton.secondary)
                            .width(25.dp)
                            .height(24.dp),
                    )
                }
            }
        }

        // align is available because this Spacer is a direct child of the Column. It centres a bar
        // that is narrower than the column.
        Spacer(
            Modifier
                .clip(AppShapes.ShapeXs)
                .background(AppTheme.skeleton.secondary)
                .height(24.dp)
                .width(270.dp)
                .align(Alignment.CenterHorizontally)
                .shimmer(),
        )
        Spacer(Modifier.height(80.dp))
        Spacer(
            Modifier
                .clip(AppShapes.ShapeXs)
                .background(AppTheme.skeleton.secondary)
                .height(24.dp)
                .fillMaxWidth()
                .shimmer(),
        )
        Spacer(Modifier.height(24.dp))

        // spacedBy(1dp) makes these three rows look like one divided block rather than separate
        // cards.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            repeat(3) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(AppShapes.ShapeXs)
                            .background(AppTheme.skeleton.primary)
                            .padding(horizontal = Spacing.Spacing8, vertical = Spacing.Spacing16)
                            .shimmer(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(
                        Modifier
                            .clip(AppShapes.ShapeXs)
                            .background(AppTheme.skeleton.secondary)
                            .size(24.dp),
                    )
                    // weight(1f) gives this bar the width left after the icon, the two short bars
                    // and the 16dp gaps. widthIn sets its lower bound at 183dp.
                    Spacer(
                        Modifier
                            .clip(AppShapes.ShapeXs)
                            .background(AppTheme.skeleton.secondary)
                            .height(16.dp)
                            .widthIn(min = 183.dp)
                            .weight(1f),
                    )
                    Spacer(
                        Modifier
                            .clip(AppShapes.ShapeXs)
                            .background(AppTheme.skeleton.secondary)
                            .height(16.dp)
                            .width(32.dp),
                    )
                    Spacer(
                        Modifier
                            .clip(AppShapes.ShapeXs)
                            .background(AppTheme.skeleton.secondary)
                            .height(16.dp)
                            .width(24.dp),
                    )
                }
            }
        }
    }
}

/**
 * A single LazyColumn holds, in order, one InvoiceItem per visible invoice, an optional show-more
 * button and the FAQ section. Because the FAQ is the last item, it scrolls with the invoices
 * instead of staying pinned.
 */
@Composable
internal fun InvoiceList(
    uiModel: InvoiceOverviewUiModel,
    onShowAllInvoicesClick: () -> Unit,
    onInvoiceClick: (InvoiceUIModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier =
            modifier
                .fillMaxSize()
                .padding(horizontal = Spacing.Spacing24),
        contentPadding = PaddingValues(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
        verticalArrangement = Arrangement.spacedBy(Spacing.Spacing8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Items are created by index without keys, so Compose ties each row's state to its
        // position in visibleInvoices.
        items(uiModel.visibleInvoices.size) { index ->
            InvoiceItem(uiModel.visibleInvoices[index], onInvoiceClick)
        }

        // The show-more button is added only while showAllInvoices is false. Once the model
        // reports that everything is shown, the button disappears.
        if (!uiModel.showAllInvoices) {
            item {
                TextButton(onClick = { onShowAllInvoicesClick() }) {
                    Text(textFor(uiModel.showMoreText))
                }
            }
        }

        // The FAQ is always added as the final item. When faqItems is empty, FaqSection hides
        // itself.
        item {
            FaqSection(uiModel.faqSection)
        }
    }
}
