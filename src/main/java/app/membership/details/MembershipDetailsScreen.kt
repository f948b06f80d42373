/*
 * Renders the membership details screen, which shows one card (a contract or an addon) with its
 * call to action and invisible shared-transition targets for the other cards.
 * MembershipDetailsScreen collects the view model's details and leaving flag and derives whether
 * the shared transition has finished. CallToActionVisibilityEffect turns those three states into
 * showCallToAction, and CallToActionVisibility uses that flag to fade an ActionButton or InfoBlock
 * in or out. MembershipDetailsCard picks DetailsContent for contracts and ImageCardContent for
 * addons. ImageCardContent parses the addon description as markdown under locally provided styles
 * and lists the result in a height-capped LazyColumn. Clicks on either call-to-action form reach
 * the view model's onCallToActionClicked with the clicked model.
 */
package app.membership.details

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsScreen
import app.membership.StatusIndicator
import app.membership.model.CallToActionUIModel
import app.membership.ui.MembershipCard
import Fj.MembershipViewModel
import style.AppStyles
import style.AppTextStyles
import style.BorderSet
import style.BorderStroke2
import style.ButtonStyle
import style.CellTextStyle
import app.style.ChipBorder
import style.ChipStyle2
import style.DividerStyle
import style.DividerStyle2
import style.KindStyle
import style.KindStyles
import style.LabelStyle
import app.style.ListItemStyles
import style.ListStyle
import app.style.LocalAppStyles
import style.PanelStyle
import style.TaskListItemStyle
import app.style.TextBlockStyle
import style.TextFieldStyle
import app.theme.AppTheme
import app.theme.LocalShapes
import app.theme.LocalTypography
import app.theme2.Spacing
import app.tracking.LocalAnalyticsTracker
import app.ui.animation.customContentScale
import app.ui.button.TextButtonPrimary
import app.ui.button.TextButtonSecondary
import app.ui.image.ImageHelper
import app.ui.markdown.BlockUIModel
import app.ui.markdown.LocalTextRenderer
import app.ui.modifier.parseColor
import ui.text.LabelContent
import ui.text.StyledTextContent
import app.ui.transition.LocalAnimatedContentScope
import app.ui.transition.LocalSharedTransitionScope
import com.vladsch.flexmark.parser.Parser
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Card for details screen.
 *
 * This renders all associated Details fields if they exist.
 */
@Composable
fun DetailsContent(contract: MembershipCard.Contract) {
    // The outer column puts 24dp of padding around the content and 16dp between its children: the
    // header row, the header image, the name and the field column.
    Column(
        modifier = Modifier
            .padding(Spacing.spacing24),
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing16)
    ) {
        // SpaceBetween pushes the logo to the start and the status indicator to the end, and Top
        // aligns their upper edges when their heights differ.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // FillHeight scales the logo to the 24dp height and keeps its aspect ratio, so its
            // width follows from the image.
            ImageHelper.showImage(
                imageUrl = contract.logoUrl,
                contentDescription = null,
                modifier = Modifier.height(24.dp),
                contentScale = ContentScale.FillHeight
            )

            StatusIndicator(contract)
        }

        // The clip comes before the size modifiers, so the 170dp full-width header image is drawn
        // inside the medium rounded shape.
        ImageHelper.showImage(
            imageUrl = contract.headerImageUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(LocalShapes.current.medium)
                .height(170.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.customContentScale
        )

        // A null name becomes an empty string, so the Text is still composed and the 16dp gaps
        // around it stay in the layout.
        Text(
            text = contract.name ?: "",
            color = AppTheme.colorSchemeExtension.content.primary,
            style = LocalTypography.current.heading4
        )

        // The column's 16dp top padding adds to the outer 16dp spacing, so the name and the first
        // field sit 32dp apart, which matches the 32dp between fields.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.spacing16),
            verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing32),
            horizontalAlignment = Alignment.Start
        ) {
            // Each field passes visible only when its value is non-null, and the membership
            // number, venue and venue count all use the same body and bodySmall styles.
            StyledTextContent(
                visible = contract.membershipNr != null,
                text = contract.membershipNr,
                textStyle = LocalTypography.current.body,
                headerTextStyle = LocalTypography.current.bodySmall
            )

            StyledTextContent(
                visible = contract.venue != null,
                text = contract.venue,
                textStyle = LocalTypography.current.body,
                headerTextStyle = LocalTypography.current.bodySmall
            )

            StyledTextContent(
                visible = contract.venueCount != null,
                text = contract.venueCount,
                textStyle = LocalTypography.current.body,
                headerTextStyle = LocalTypography.current.bodySmall
            )

            // Every entry of content is shown in list order with visible fixed to true, and an
            // empty list adds nothing below the three fields.
            contract.content.forEach { content ->
                LabelContent(
                    visible = true,
                    text = content
                )
            }
        }
    }
}

/**
 * Helper card for addons.
 *
 * This renders the addon's description as markdown.
 */
@Composable
fun ImageCardContent(addon: MembershipCard.Addon) {
    // This uses the same 24dp padding and 16dp spacing as DetailsContent, and wrapContentSize lets
    // the column measure at the size its content needs.
    Column(
        modifier = Modifier
            .padding(Spacing.spacing24)
            .wrapContentSize(),
        verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing16)
    ) {
        // The logo and status row, header image and name are laid out as in DetailsContent, but
        // shapes and typography come from AppTheme.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            ImageHelper.showImage(
                imageUrl = addon.logoUrl,
                contentDescription = null,
                modifier = Modifier.height(24.dp),
                contentScale = ContentScale.FillHeight
            )

            StatusIndicator(addon)
        }

        ImageHelper.showImage(
            imageUrl = addon.headerImageUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(AppTheme.shapes.medium)
                .height(170.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.customContentScale
        )

        Text(
            text = addon.name ?: "",
            color = AppTheme.colorSchemeExtension.content.primary,
            style = AppTheme.typography.heading4
        )


        // These styles reach only the markdown content inside this block: LocalAppStyles reads
        // inside the trailing lambda, such as listStyle below, get this AppStyles instead of any
        // outer one. The all border reuses one 2dp stroke for its four sides, and tableRows passes
        // one 1dp divider stroke as both arguments of DividerStyle.
        CompositionLocalProvider(
            LocalAppStyles provides AppStyles(
                listStyle = ListStyle(
                    padding = PaddingValues(horizontal = 0.dp),
                    headings = KindStyles(
                        first = KindStyle(paragraph = AppTheme.typography.heading1),
                        second = KindStyle(paragraph = AppTheme.typography.heading2),
                        third = KindStyle(paragraph = AppTheme.typography.heading3),
                        fourth = KindStyle(paragraph = AppTheme.typography.heading4),
                        fifth = KindStyle(paragraph = AppTheme.typography.heading5),
                        sixth = KindStyle(paragraph = AppTheme.typography.heading6)
                    ),
                    task = PanelStyle(
                        leading = AppTheme.colors.divider,
                        padding = PaddingValues(vertical = Spacing.spacingSmall)
                    ),
                    table = CellTextStyle(
                        cell = PaddingValues(
                            Spacing.spacing16,
                            Spacing.spacing16,
                            Spacing.spacing16,
                            Spacing.spacing16
                        ),
                        innerPadding = PaddingValues(top = Spacing.spacingXSmall),
                        background = AppTheme.colors.codeBackground,
                        shape = AppTheme.shapes.small
                    ),
                    button = ButtonStyle(
                        padding = PaddingValues(
                            start = Spacing.spacing24,
                            top = Spacing.spacingSmall,
                            end = Spacing.spacing24,
                            bottom = Spacing.spacing24,
                        ),
                        list = PaddingValues(top = Spacing.spacingXSmall),
                        containerColor = Color.Unspecified,
                        backgroundColor = persistentListOf(
                            AppTheme.colors.gradientStart,
                            AppTheme.colors.gradientCenter,
                            AppTheme.colors.gradientEnd
                        ),
                        shape = AppTheme.shapes.large,
                    ),
                    dividers = DividerStyle2(
                        labelStyles = LabelStyle(
                            typography = AppTheme.typography.label,
                            color = AppTheme.colors.textSecondary
                        ),
                        labelGroupStyles = LabelStyle(
                            typography = AppTheme.typography.bodySmall,
                            color = AppTheme.colors.textTertiary
                        ),
                        // One border shared by all four sides
                        all = BorderStroke2(
                            width = 2.dp,
                            color = AppTheme.colors.border,
                        ).let { BorderSet(it, it, it, it) },
                        tableHeader = BorderStroke2(
                            width = 2.dp,
                            color = AppTheme.colors.border
                        ),
                        tableRows = BorderStroke2(
                            width = 1.dp,
                            color = AppTheme.colors.divider
                        ).let { DividerStyle(it, borderColor = it) }
                    ),
                    lists = ListItemStyles(
                        formStyles = TextFieldStyle(
                            textStyle = AppTheme.typography.body
                        ),
                        chipStyles = ChipStyle2(
                            margin = PaddingValues(vertical = Spacing.spacingXSmall),
                            textStyle = AppTheme.typography.body,
                            chips = persistentListOf(
                                ChipBorder(
                                    shape = ChipBorder.Shape.Oval,
                                    color = AppTheme.colorSchemeExtension.accent.primary
                                )
                            )
                        ),
                        taskListStyles = TaskListItemStyle(
                            text = AppTheme.typography.body,
                            tints = TaskListItemStyle.Tints(
                                checked = AppTheme.colors.primary,
                                unchecked = AppTheme.colors.border,
                                empty = AppTheme.colors.disabled
                            )
                        )
                    ),
                    text = TextBlockStyle(
                        padding = PaddingValues(top = Spacing.spacing16),
                        textStyle = AppTheme.typography.bodySmall
                    )
                ),
                textStyles = AppTextStyles(
                    bold = SpanStyle(fontWeight = FontWeight.SemiBold), // **bold**
                    code = SpanStyle(
                        fontFamily = FontFamily.Monospace,
                        background = AppTheme.colors.codeBackground
                    ), // `code`
                    link = SpanStyle(
                        color = AppTheme.colors.primary,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline
                    )
                )
            )
        ) {
            // The current text renderer flavor supplies the parser options.
            val flavor = LocalTextRenderer.current

            // The parser is rebuilt only when the flavor changes, not on every recomposition.
            val md = remember(flavor) {
                Parser
                    .builder(flavor.options)
                    .build()
            }

            // A null description is parsed as an empty string.
            val description = addon.description ?: ""

            // Parsing runs again only when the parser or the description text changes.
            val document = remember(md, description) {
                md.parse(description)
            }

            // This holder for the rendered blocks starts as an empty list. Because it has no key,
            // the same state object survives description changes, so an earlier list stays in it
            // until something writes a new one.
            val data = remember {
                mutableStateOf<ImmutableList<BlockUIModel>>(persistentListOf())
            }

            // The effect restarts when the document changes: Compose cancels the running call and
            // starts a new one with the new document and the same data holder.
            LaunchedEffect(document) {
                app.membership.details.MembershipDetailsLoader(document, data)
            }

            // These are the components of the current text renderer and the list style from the
            // AppStyles provided above.
            val renderer = LocalTextRenderer.current.components
            val style = LocalAppStyles.current.listStyle

            // The lazy-list content is built once per renderer and style pair, and it receives the
            // data State object rather than a snapshot of its list.
            val list = remember(renderer, style) {
                ListContent(renderer, style, data)
            }



            // The 1000dp cap gives this LazyColumn a finite maximum height. The screen places the
            // card inside a vertically scrolling Column, and a lazy column measured with an
            // unbounded height in the same direction fails at runtime.
            LazyColumn(
                modifier = Modifier.heightIn(max = 1000.dp),
                content = list
            )
        }
    }
}

/**
 * Full-width button for a call to action.
 */
@Composable
fun ActionButton(
    action: CallToActionUIModel.ButtonUIModel,
    onClick: () -> Unit
) {
    // The button fills the width and has 24dp above it, which separates it from the card above it
    // in the screen's column.
    TextButtonPrimary(
        action.label,
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.spacing24)
    )
}

/**
 * Card showing a contract or an addon, colored by the card's own background and border colors.
 */
@Composable
fun MembershipDetailsCard(
    card: MembershipCard,
    modifier: Modifier = Modifier
) {
    // parseColor returns a nullable color: a null background falls back to Color.Unspecified, and
    // a null border color leaves the card without a border.
    val backgroundColor = Color.parseColor(card.backgroundColor)
    val borderColor = Color.parseColor(card.borderColor)

    // Every elevation state is set to 0dp, so the card stays flat when it is pressed, focused,
    // hovered or dragged.
    Card(
        modifier = modifier,
        shape = LocalShapes.current.medium,
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor ?: Color.Unspecified,
            contentColor = Color.Unspecified
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 0.dp,
            draggedElevation = 0.dp
        ),
        border = borderColor?.let { BorderStroke(1.dp, it) }
    ) {
        // Contracts get the field layout and addons get the markdown layout.
        when (card) {
            is MembershipCard.Contract -> DetailsContent(card)
            is MembershipCard.Addon -> ImageCardContent(card)
        }
    }
}

/**
 * Membership Details Screen
 *
 * Displays a membership card together with its call to action.
 *
 * ## UI Components
 *
 * - **Membership Card**: The card representing the membership, animated with shared transitions.
 * - **CTA Button** or **InfoBlock**: The call to action of the card.
 *
 * ## Layout
 *
 * - A scrollable column contains the card and the call to action.
 * - Invisible placeholders for the other cards keep their shared transitions in place.
 *
 * ## Animations
 * - Animated visibility is used for the CTA button and InfoBlock.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun MembershipDetailsScreen(
    viewModel: MembershipViewModel,
    sharedTransitionScope: SharedTransitionScope,
    sharedAnimationScope: AnimatedContentScope
) {
    // The leaving flag and the details both come from the view model's flows, and this screen
    // recomposes when either emits.
    val leaving = viewModel.isLeaving.collectAsState()
    // This is the screen height in dp, used to push the placeholders for the following cards just
    // below the visible area.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val details = viewModel.details.collectAsState()
    val analyticsTracker = LocalAnalyticsTracker.current

    // This is true once the shared transition is no longer active. It is remembered without keys,
    // so it keeps reading the sharedTransitionScope passed in on the first composition.
    val isTransitionFinished = remember {
        derivedStateOf { !sharedTransitionScope.isTransitionActive }
    }
    // This holds the same value as leaving, wrapped so it can be passed as a State to
    // CallToActionVisibilityEffect.
    val isLeaving = remember {
        derivedStateOf { leaving.value }
    }
    // Only CallToActionVisibilityEffect writes this. It starts false, so the call to action stays
    // hidden until the effect first runs.
    val showCallToAction = remember {
        mutableStateOf(false)
    }

    // With a Unit key, the screen is tracked once each time this composable enters the
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        analyticsTracker.trackScreen(AnalyticsScreen.SelfServicesMembershipDetails)
    }

    // The effect reruns whenever either flag changes. For example, during the enter transition
    // isTransitionFinished is false, so showCallToAction is false. When the transition ends,
    // isTransitionFinished turns true and, if leaving is false and the card has an action,
    // showCallToAction becomes true. A change in details alone does not rerun it, because details
    // is read only when a flag changes.
    LaunchedEffect(isTransitionFinished.value, isLeaving.value) {
        CallToActionVisibilityEffect(isTransitionFinished, isLeaving, details, showCallToAction)
    }

    // This derived read of showCallToAction becomes the visible flag of CallToActionVisibility,
    // which fades in on true and fades out over 100ms on false.
    val isCallToActionVisible = remember {
        derivedStateOf { showCallToAction.value }
    }

    // Both scopes are passed to descendants through composition locals, as well as being used
    // directly below.
    CompositionLocalProvider(
        LocalSharedTransitionScope provides sharedTransitionScope,
        LocalAnimatedContentScope provides sharedAnimationScope
    ) {
        // The with block brings the scope's sharedBounds and rememberSharedContentState into reach
        // for the modifiers below.
        with(sharedTransitionScope) {
            // The Box overlays three layers: the scrolling column with the card and its action,
            // invisible 10dp spacers offset 56dp down and stacked on one another for the keys in
            // cardsAbove, and a column of invisible 100dp spacers for cardsBelow that starts one
            // screen height down. For example, with two keys below and an 800dp screen, those
            // spacers span 800dp to 1000dp.
            Box(modifier = Modifier.fillMaxSize()) {
                // Scroll comes before padding, so the top padding and the navigation-bar bottom
                // inset are part of the scrolled content rather than fixed margins.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            top = Spacing.spacing16,
                            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                        )
                        .padding(horizontal = Spacing.spacing24)
                ) {
                    // Nothing is drawn until details is non-null. The card shares bounds under its
                    // sharedElementKey and is clipped to the medium shape while the transition
                    // runs.
                    details.value?.let { model ->
                        MembershipDetailsCard(
                            card = model.card,
                            modifier = Modifier
                                .fillMaxWidth()
                                .sharedBounds(
                                    rememberSharedContentState(model.card.sharedElementKey),
                                    sharedAnimationScope,
                                    clipInOverlayDuringTransition = OverlayClip(LocalShapes.current.medium)
                                )
                        )
                    }

                    // The action is composed only when the card has one. Its visibility also
                    // depends on isCallToActionVisible, and clicks go to onCallToActionClicked
                    // with the clicked model.
                    val callToAction = details.value?.card?.action
                    if (callToAction != null) {
                        CallToActionVisibility(
                            callToAction,
                            viewModel::onCallToActionClicked,
                            isCallToActionVisible.value
                        )
                    }
                }

                // Invisible targets for the cards shown above this one on the previous screen
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.spacing24)
                        .clipToBounds(),
                    contentAlignment = Alignment.Center
                ) {
                    (details.value?.cardsAbove ?: emptyList()).forEach { key ->
                        Spacer(
                            modifier = Modifier
                                .offset(y = 56.dp)
                                .alpha(0f)
                                .height(10.dp)
                                .fillMaxWidth()
                                .sharedBounds(
                                    rememberSharedContentState(key),
                                    sharedAnimationScope,
                                    clipInOverlayDuringTransition = OverlayClip(LocalShapes.current.medium)
                                )
                        )
                    }
                }

                // Invisible targets below the screen for the cards shown after this one
                Column(
                    modifier = Modifier
                        .offset(y = screenHeight)
                        .padding(horizontal = Spacing.spacing24)
                        .clipToBounds()
                ) {
                    (details.value?.cardsBelow ?: emptyList()).forEach { key ->
                        Spacer(
                            modifier = Modifier
                                .height(100.dp)
                                .fillMaxWidth()
                                .sharedBounds(
                                    rememberSharedContentState(key),
                                    sharedAnimationScope,
                                    clipInOverlayDuringTransition = OverlayClip(LocalShapes.current.medium)
                                )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Info block with a title, a text and a button; shows nothing without a promo.
 */
@Composable
fun InfoBlock(
    promo: CallToActionUIModel.PromoUIModel? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The default null promo returns before anything is laid out, and CallToActionVisibility
    // always passes a non-null PromoUIModel.
    if (promo == null) return

    // Padding comes before clip and background, so the top gap stays transparent and only the area
    // below it gets the rounded info-block color.
    Box(
        modifier = modifier
            .padding(top = Spacing.spacingXLarge)
            .clip(LocalShapes.current.medium)
            .background(AppTheme.colorSchemeExtension.background.infoBlock.container)
            .fillMaxWidth()
    ) {
        // The title, text and full-width secondary button sit 16dp apart inside 24dp of padding,
        // and the button runs the onClick passed in.
        Column(
            modifier = Modifier.padding(Spacing.spacing24),
            verticalArrangement = Arrangement.Absolute.spacedBy(Spacing.spacing16)
        ) {
            Text(
                text = promo.title,
                color = AppTheme.colorSchemeExtension.content.primary,
                style = LocalTypography.current.heading5
            )

            Text(
                text = promo.text,
                color = AppTheme.colorSchemeExtension.content.primary,
                style = LocalTypography.current.bodySmall
            )

            TextButtonSecondary(
                promo.buttonLabel,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
