/*
 * Renders an invoice's detail screen in Compose. The entry composable collects the view model's
 * state and derives the invoice status from it. That status colors both the top app bar, which is
 * pushed to the host through updateTopAppBar, and the header background; statusColor is the one
 * mapping both use. The state goes to TopBarScaffold with three slots: an error banner with retry,
 * a skeleton list while loading, and the loaded list. The loaded list stacks a tinted header, an
 * amount breakdown ending in a total row, and a collapsible FAQ section that shows only when it
 * has items.
 */
package app.invoice.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.R
import app.error.ErrorCause
import app.errordialog.ErrorMessageWithState
import app.faq.ui.FAQItem
import app.faq.ui.FAQSection
import app.faq.ui.KeyValueUIModel
import app.faq.ui.SectionUIModel
import app.invoice.InvoiceStatus
import app.invoice.model.InvoiceDetailUiModel
import app.invoice.viewmodel.InvoiceDetailsViewModel
import app.lifecycle2.textFor
import uistate.UiState
import app.theme2.Spacing
import app.theme2.ThemeColors
import app.theme2.AppTheme
import app.analytics.AnalyticsScreen
import app.ui.collapsible.CollapsibleSection
import app.ui.modifier.highlight
import app.ui.topbar2.TopAppBarConfig
import app.ui2.AppCompositionLocals
import app.ui2.TopBarScaffold

// The theme's typography and shapes, as the composition provides them.
private val ThemeTypography: app.theme2.ThemeTypography @Composable @ReadOnlyComposable get() = AppTheme.typography
private val ThemeShapes: app.theme2.ThemeShapes @Composable @ReadOnlyComposable get() = AppTheme.shapes

/**
 * Connects the view model, host navigation and host top bar to the stateless
 * InvoiceDetailsContent. The top bar is not drawn here: it is described as a TopAppBarConfig and
 * handed to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvoiceDetailsScreen(
    sharedTransitionScope: SharedTransitionScope,
    sharedAnimationScope: AnimatedContentScope,
    innerPadding: PaddingValues,
    navController: NavHostController,
    updateTopAppBar: (TopAppBarConfig) -> Unit,
    viewModel: InvoiceDetailsViewModel,
) {
    val analytics = AppCompositionLocals.localAnalytics.current
    val title = stringResource(R.string.invoice_details_title)
    val scrollBehavior = app.ui.topbar.rememberScrollBehavior()
    val uiStateFlow = viewModel.state.collectAsState()
    // Keyed on the current state value, so the derived status is rebuilt on every new emission. It
    // is null whenever the state yields no data through dataOrNull.
    val invoiceStatus = remember(uiStateFlow.value) {
        derivedStateOf { uiStateFlow.value.dataOrNull()?.status }
    }
    // The same color is used for the resting and the scrolled container, so the bar keeps the
    // status tint while content scrolls under it.
    val headerColor = statusColor(status = invoiceStatus.value)
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = headerColor,
        scrolledContainerColor = headerColor,
    )
    // Keyed on the status, so the config is pushed again when the status changes. For example, the
    // bar goes from the null-status default while loading to the paid green once a Paid invoice
    // arrives. The title, scroll behavior and colors are captured as they stand when the effect
    // runs.
    LaunchedEffect(invoiceStatus.value) {
        updateTopAppBar(
            TopAppBarConfig(
                title = title,
                scrollBehavior = scrollBehavior,
                topAppBarColors = topAppBarColors,
                onNavigationClick = { navController.popBackStack() },
            )
        )
    }
    // The Unit key makes this log once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        analytics.logAction(AnalyticsScreen.SelfServiceInvoicesDetails)
    }
    // Marks the host's padding as consumed for inset-aware descendants and applies only its top
    // part here. The lists below add the navigation bar height as bottom content padding
    // themselves.
    InvoiceDetailsContent(
        onRetryClick = viewModel::onRetryClicked,
        modifier = Modifier
            .fillMaxSize()
            .consumeWindowInsets(innerPadding)
            .padding(top = innerPadding.calculateTopPadding()),
        uiState = uiStateFlow.value
    )
}

/**
 * Stateless, so it can be driven by any UiState, including null. The content slot receives a
 * modifier from the scaffold, which shadows the outer one and is forwarded to the list.
 */
@Composable
fun InvoiceDetailsContent(
    uiState: UiState<InvoiceDetailUiModel, ErrorCause>?,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) =
    TopBarScaffold(
        uiState = uiState,
        errorContent = {
            val errorModel = it
            ErrorBanner(
                errorModel = errorModel,
                onRetryClick = onRetryClick
            )
        },
        loadingContent = { DetailsList() }, // Loading
        content = { uiModel, modifier ->
            InvoiceDetailsList(
                invoice = uiModel,
                modifier = modifier
            )
        },
        modifier = modifier
    )

/**
 * Clip comes before padding, so the rounded clip bounds include the 24 padding around the error
 * message.
 */
@Composable
fun ErrorBanner(errorModel: ErrorCause?, onRetryClick: () -> Unit) {
    ErrorMessageWithState(
        errorCause = errorModel,
        modifier = Modifier
            .clip(ThemeShapes.shapeMd)
            .padding(Spacing.spacing24),
        onRetry = onRetryClick
    )
}

@Composable
private fun InvoiceDetailsList(invoice: InvoiceDetailUiModel, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxSize()) {
        // Three fixed items, 24dp apart. The bottom content padding equals the navigation bar
        // height, so the last item can scroll clear of the bar.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Header
            item {
                InvoiceHeader(invoice = invoice, modifier = Modifier.fillMaxWidth())
            }

            // Section
            item {
                // The total comes from the gross amount, not from summing the section's items.
                InvoiceSection(
                    section = invoice.paymentAmountSpecification,
                    totalAmount = textFor(invoice.amountGross),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.spacing24, vertical = Spacing.spacing16)
                )
            }

            // Summary Section
            item {
                // InvoiceSummary hides itself when the FAQ list is empty, but its item slot still
                // exists in the LazyColumn.
                InvoiceSummary(
                    section = invoice.faqSection,
                    modifier = Modifier.padding(horizontal = Spacing.spacing24, vertical = Spacing.spacing16)
                )
            }
        }
    }
}

/**
 * Draws a title, then one key/value row per item with a 1dp divider after each, then a 2dp strong
 * divider and the total row. With no items, only the title, the strong divider and the total are
 * drawn.
 */
@Composable
fun InvoiceSection(
    section: SectionUIModel<KeyValueUIModel>,
    totalAmount: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = textFor(section.title.key),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeColors.textPrimary,
            style = ThemeTypography.headline5
        )

        Spacer(modifier = Modifier.height(Spacing.spacing8))

        section.items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Spacing.spacing16),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Key and value each take weight 1f, so they split the row evenly and long text
                // wraps within its half.
                Text(
                    text = textFor(item.key),
                    modifier = Modifier.weight(1f),
                    style = ThemeTypography.body2
                )
                // A null value becomes an empty string, so the row and its divider still appear,
                // with a blank right half.
                Text(
                    text = item.value?.let { textFor(it) }.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.textPrimary,
                    style = ThemeTypography.body1,
                    textAlign = TextAlign.End
                )
            }
            HorizontalDivider(
                modifier = Modifier.height(1.dp),
                color = ThemeColors.divider
            )
        }

        // The thicker, stronger divider separates the line items from the total.
        HorizontalDivider(
            modifier = Modifier.height(2.dp),
            color = ThemeColors.dividerStrong
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.spacing16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.invoice_details_total),
                color = ThemeColors.textPrimary,
                style = ThemeTypography.body2
            )
            // Neither text here is weighted, so SpaceBetween pushes the label to the start and the
            // amount to the end.
            Text(
                text = totalAmount,
                color = ThemeColors.textPrimary,
                style = ThemeTypography.body3,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
private fun InvoiceSummary(
    section: FAQSection,
    modifier: Modifier = Modifier,
) {
    // When the list is empty, the title is hidden too. AnimatedVisibility animates the change if
    // items appear or disappear between recompositions.
    val isVisible = section.faqItems.isNotEmpty()
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = textFor(section.title),
                style = ThemeTypography.headline5,
                modifier = Modifier
                    .padding(vertical = Spacing.spacing16)
            )

            // Each FAQ entry gets its own collapsible section, with its title as the header and
            // its body as the expandable content.
            section.faqItems.forEach { sectionItem ->
                CollapsibleSection(
                    title = { Text(textFor(sectionItem.title)) },
                ) {
                    Text(textFor(sectionItem.body))
                }
            }
        }
    }
}

/**
 * Fills the header container's slots. The title comes first. The subtitle slot holds the
 * subscription name, an optional description, and each header item as key stacked above value. The
 * actions slot is only an 8dp spacer: with the container's 24dp spacing and 16dp padding, that
 * leaves 48dp below the last subtitle entry.
 */
@Composable
private fun InvoiceHeader(invoice: InvoiceDetailUiModel, modifier: Modifier = Modifier) {
    InvoiceHeaderContainer(
        modifier = modifier,
        color = statusColor(status = invoice.status),
        title = {
            Text(
                text = textFor(invoice.headerTitle),
                color = ThemeColors.textPrimary,
                style = ThemeTypography.headline5,
            )
        },
        subtitle = {
            AnimatedVisibility(visible = invoice.subscriptionName != null) {
                // AnimatedVisibility keeps composing this content during its exit animation after
                // the name turns null; the let then renders nothing instead of failing.
                invoice.subscriptionName?.let {
                    Text(
                        text = it,
                        color = ThemeColors.textPrimary,
                        style = ThemeTypography.body2,
                    )
                }
            }
            invoice.headerDescription?.let { Text(text = textFor(it), color = ThemeColors.textPrimary, style = ThemeTypography.body2) }
            invoice.headerItems.forEach { item ->
                Column(modifier = Modifier.fillMaxWidth()) {
                    // A null item value renders as an empty line, so each item keeps both rows.
                    Text(
                        text = textFor(item.key),
                        color = ThemeColors.textPrimary,
                        style = ThemeTypography.body2,
                    )
                    Text(
                        text = item.value?.let { textFor(it) }.orEmpty(),
                        color = ThemeColors.textPrimary,
                        style = ThemeTypography.body1,
                    )
                }
            }
        },
        actions = {
            Spacer(modifier = Modifier.height(Spacing.spacing8))
        },
    )
}

/**
 * A tinted box with a decorative image and a column of slots. Children are spaced 24dp apart
 * inside 16dp vertical and 24dp horizontal padding. With the default color, the background is the
 * same as for a null status.
 */
@Composable
private fun InvoiceHeaderContainer(
    title: @Composable ColumnScope.() -> Unit,
    subtitle: @Composable ColumnScope.() -> Unit,
    actions: @Composable() (ColumnScope.() -> Unit)? = null,
    modifier: Modifier = Modifier,
    color: Color = statusColor(status = null),
    highlighted: Boolean = false,
) {
    // Animates from the previous color to the new target, for example from the neutral background
    // to green when the status becomes Paid.
    val backgroundColor = animateColorAsState(targetValue = color)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor.value)
            .then(if (highlighted) Modifier.highlight() else Modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn before the column, so it sits behind the text, anchored to the bottom-end corner.
        Image(
            painter = painterResource(R.drawable.invoice_header),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomEnd)
        )
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = Spacing.spacing16,
                        horizontal = Spacing.spacing24
                    ),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing24),
            horizontalAlignment = Alignment.Start,
        ) {
            title()
            subtitle()
            // A null actions slot adds nothing, so no extra 24dp gap is introduced.
            actions?.invoke(this)
        }
    }
}

/**
 * Shared by the top bar and the header so both show the same tint. The else branch catches null
 * and any status not listed.
 */
@Composable
private fun statusColor(status: InvoiceStatus?): Color {
    val paidColor = ThemeColors.v2NeutralGreen
    val toPayColor = ThemeColors.v2NeutralYellow
    val negativeColor = ThemeColors.statusNegative
    val defaultColor = ThemeColors.neutralBackground
    // Recomputed only when status changes. Open and Pending share the to-pay color, Overdue is
    // negative; null falls to the default background.
    val color by remember(status) {
        derivedStateOf {
            when (status) {
                InvoiceStatus.Paid -> paidColor
                InvoiceStatus.Open,
                InvoiceStatus.Pending -> toPayColor
                InvoiceStatus.Overdue -> negativeColor

                else -> defaultColor
            }
        }
    }
    return color
}

/**
 * Loading placeholder. It uses the same full-size LazyColumn, 24dp spacing and navigation-bar
 * bottom padding as the loaded list, holding one skeleton row.
 */
@Composable
private fun DetailsList() {
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            item {
                SkeletonRow()
            }
        }
    }
}

/**
 * Clip comes before background, so the neutral fill takes the small rounded shape.
 */
@Composable
private fun SkeletonRow() {
    Box(
        modifier = Modifier
            .clip(ThemeShapes.shapeSm)
            .background(ThemeColors.neutralBackground)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Spacing.spacing8,
                    vertical = Spacing.spacing16
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed placeholder widths: a 271dp bar and a 24dp bar separated by an 8dp gap, about
            // 303dp plus 16dp of horizontal padding.
            Spacer(
                Modifier
                    .background(ThemeColors.placeholder, ThemeShapes.shapeSm)
                    .height(16.dp)
                    .width(271.dp)
            )
            Spacer(Modifier.width(Spacing.spacing8))
            Spacer(
                Modifier
                    .background(ThemeColors.placeholder, ThemeShapes.shapeSm)
                    .height(16.dp)
                    .width(24.dp)
            )
        }
    }
}
