/*
 * Builds the profile screen in Compose. It has a top bar with a back icon and a fading title.
 * Below the bar is a scrolling area with pull-to-refresh, holding a large title and then either an
 * error panel or the profile content. ProfileScreen keeps only scroll and pull state of its own.
 * All data comes in as UiState values, and every user action goes out through the callback
 * parameters. The options state chooses between the error panel and the content through
 * AnimatedContent, and ProfileContent then chooses between a skeleton and the sections. The
 * separate logout and refresh states drive only the logout button's enabled flag and the refresh
 * indicator. The scroll progress is one float state: it is handed to the listener on the large
 * title and read by the top bar's shadow and title alpha.
 */
package app.profile.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import app.error.ErrorCause
import nl.syrirel.app.R
import app.errordialog.ErrorMessage
import app.errordialog.ErrorMessageWithState
import app.lifecycle2.OnResumeEffect
import app.lifecycle2.rememberDpPx
import awards.toErrorCause
import kotlinx.collections.immutable.ImmutableList
import uistate.UiState
import app.theme2.ThemeLocals.LocalColors
import app.theme2.ThemeLocals.LocalShapes
import app.theme2.ThemeLocals.LocalTypography
import app.theme2.Spacing
import app.theme2.setupEdgeToEdge
import app.ui.button.TextButtonDisabled
import app.ui.compose2.OptionList
import app.ui.compose2.OptionRowTile as OptionRow
import app.ui2.LocalTracker as LocalNavigation
import explore.series.details.ContentTransitionSelector
import membership.user.ProfileEntity
import nl.syrirel.presentation.user.profile.model.ProfileOrigin
import ui.profile.model.OptionItem
import ui.profile.model.OptionsSectionUIModel
import ui.profile.model.UserProfileUIModel

/**
 * Shows the logo above the version label, both centred in a full-width column. ProfileContent uses
 * it as its footer, and it is also public.
 */
@Composable
fun AppVersion(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes the logo decorative, so accessibility services skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_ffb_logo),
            contentDescription = null
        )

        // The label comes from formatting profile_version_label with a string literal, so the
        // shown version changes only when that literal does.
        val version = stringResource(id = R.string.profile_version_label, "6.12.0")
        Text(
            text = version,
            modifier = Modifier.padding(top = Spacing.spacing8),
            color = LocalColors.current.textSecondary,
            style = LocalTypography.current.body1
        )
    }
}

/**
 * Renders the body for every case except the error case. The branch on the options state fills the
 * top, while the logout button and version footer follow in every state, including loading.
 */
@Composable
private fun ProfileContent(
    model: UserProfileUIModel?,
    logOutState: UiState<Unit, Unit>,
    onOption: (OptionItem) -> Unit,
    onClickUserProfile: (String?) -> Unit,
    onLogout: () -> Unit,
    state: UiState<ImmutableList<OptionsSectionUIModel>, Throwable>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loading shows skeletonScreen and ListStateImpl shows the header and sections. Any other
        // state, an error among them, adds nothing here and leaves just the button and footer.
        when (state) {
            is UiState.UiLoading -> skeletonScreen()

            is UiState.ListStateImpl -> {
                // A null model leaves out the user header but still renders the sections, so the
                // profile data and the options can arrive independently.
                if (model != null) {
                    UserProfileItem(
                        model = model,
                        onClickUserProfile = onClickUserProfile,
                        modifier = Modifier.padding(bottom = Spacing.spacing24)
                    )
                }

                // Renders one ProfileSection per entry, in list order, each with spacing56 bottom
                // padding. An empty list shows no sections.
                state.data.forEach { section ->
                    ProfileSection(
                        section = section,
                        onOption = onOption,
                        modifier = Modifier.padding(bottom = Spacing.spacing56)
                    )
                }
            }

            else -> {
            }
        }

        LogOutButton(onLogout = onLogout, logOutState = logOutState)

        AppVersion(
            modifier = Modifier
                .padding(vertical = Spacing.spacing40)
        )
    }
}

/**
 * Shows the error inside a card: it is clipped to the card shape, given the surface colour and
 * padded vertically, in that order.
 */
@Composable
private fun ErrorContent(
    onRetry: () -> Unit,
    cause: ErrorCause,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .clip(LocalShapes.current.cardShape)
            .background(LocalColors.current.surface)
            .padding(vertical = Spacing.spacing32),
        contentAlignment = Alignment.TopStart
    ) {
        // Only ErrorCause.Unknown gets the generic warning icon and message. Every other cause is
        // passed on to ErrorMessageWithState. Both paths receive the same onRetry.
        if (cause == ErrorCause.Unknown) {
            ErrorMessage(
                iconRes = R.drawable.ic_warning,
                message = stringResource(R.string.app_error_generic),
                onRetry = onRetry
            )
        } else {
            ErrorMessageWithState(
                errorCause = cause,
                onRetry = onRetry
            )
        }
    }
}

@Composable
private fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier,
        text = title,
        style = LocalTypography.current.headline5
    )
}

/**
 * Renders one options section, with a layout that depends on the section type.
 */
@Composable
private fun ProfileSection(
    section: OptionsSectionUIModel,
    onOption: (OptionItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Account sections are drawn as an OptionList with no header. Every other type shows its
        // header text first and then one OptionRow per option.
        if (section.type == ProfileEntity.Section.Account) {
            OptionList(
                options = section.options,
                onOptionClick = onOption
            )
        } else {
            SectionTitle(
                title = section.header,
                modifier = Modifier.padding(bottom = Spacing.spacing8)
            )

            // Each row's lambda captures its own option, so a click reports exactly that item to
            // onOption.
            section.options.forEach { option ->
                OptionRow(
                    option = option,
                    onClickOption = { onOption.invoke(option) }
                )
            }
        }
    }
}

/**
 * The button stays enabled except while logOutState is UiLoading, so it cannot be tapped again
 * while a logout is in progress.
 */
@Composable
private fun LogOutButton(
    onLogout: () -> Unit,
    modifier: Modifier = Modifier,
    logOutState: UiState<Unit, Unit>,
) {
    TextButtonDisabled(
        text = stringResource(R.string.profile_logout_action),
        onClick = onLogout,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Spacing.spacing16),
        enabled = logOutState !is UiState.UiLoading
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileScreen(
    onRetry: () -> Unit,
    onLogout: () -> Unit,
    onOption: (OptionItem) -> Unit,
    onClickUserProfile: (String?) -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    state: UiState<ImmutableList<OptionsSectionUIModel>, Throwable>,
    model: UserProfileUIModel?,
    logOutState: UiState<Unit, Unit>,
    refreshState: UiState<Unit, Unit>,
    origin: ProfileOrigin,
    modifier: Modifier = Modifier
) {
    // setupEdgeToEdge runs on every composition of the screen, before any layout is declared.
    setupEdgeToEdge()

    val navigation = LocalNavigation.current
    val scrollState = rememberScrollState()
    // The remembered float survives recomposition and feeds both the bar shadow and the title
    // alpha. For example, at 0.5 the shadow is 4dp and the bar title is half opaque.
    val scrollProgress = remember { mutableFloatStateOf(0f) }
    // The pull indicator shows as refreshing exactly while refreshState is UiLoading; any other
    // state ends it.
    val refreshing = refreshState is UiState.UiLoading
    // The resting offset while refreshing is the library default plus the status bar's top inset.
    // For example, a 24dp inset moves the indicator 24dp further down.
    val refreshState2 = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = onRefresh,
        refreshingOffset =
            PullRefreshDefaults.RefreshingOffset + WindowInsets.statusBars.asPaddingValues()
                .calculateTopPadding()
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // zIndex(1f) draws this bar above the Box that follows it, whose zIndex defaults to 0, so
        // the scroll area's background does not paint over the shadow. The elevation scales from
        // 0dp to 8dp as scrollProgress goes from 0 to 1. The transparent spotColor leaves only the
        // ambient part of the shadow. The background is applied before statusBarsPadding, so it
        // also fills the area under the status bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(8.dp * scrollProgress.floatValue, spotColor = Color.Transparent)
                .background(LocalColors.current.background)
                .statusBarsPadding()
                .padding(Spacing.spacing16)
                .zIndex(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A 24dp back icon tinted with the primary text colour that calls onBack when tapped.
            // It has no content description.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = null,
                colorFilter = ColorFilter.tint(LocalColors.current.textPrimary),
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onBack)
            )

            // Top bar title, its alpha follows scrollProgress
            Text(
                modifier = Modifier
                    .padding(start = Spacing.spacing8)
                    .alpha(scrollProgress.floatValue)
                    .weight(1f),
                text = stringResource(R.string.app_bar_navigation_menu),
                style = LocalTypography.current.headline6,
                color = LocalColors.current.textPrimary
            )
        }

        // pullRefresh on this Box feeds drag gestures to refreshState2, which calls onRefresh when
        // a pull is released far enough.
        Box(
            modifier = Modifier
                .background(LocalColors.current.background)
                .pullRefresh(refreshState2),
            contentAlignment = Alignment.TopStart
        ) {
            // The padding modifiers come after verticalScroll, so they pad the scrolled content
            // itself rather than the viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(horizontal = Spacing.spacing16)
                    .padding(bottom = Spacing.spacing16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // offsetPx is the key of the remembered ScrollProgressListener, so the listener is
                // rebuilt only when that pixel value changes. It always receives the same
                // scrollProgress state.
                val offsetPx = rememberDpPx(Spacing.spacing8)
                Text(
                    modifier = Modifier
                        .padding(bottom = Spacing.spacing16)
                        .onGloballyPositioned(
                            remember(offsetPx) {
                                // The listener is given the shared scrollProgress state and is
                                // called with this large title's coordinates whenever its global
                                // position changes, which includes scrolling.
                                ScrollProgressListener(
                                    offsetPx = offsetPx,
                                    scrollProgress = scrollProgress
                                )
                            }
                        ),
                    color = LocalColors.current.textPrimary,
                    text = stringResource(R.string.app_bar_navigation_menu),
                    style = LocalTypography.current.headline4
                )

                // When an error is present, a weighted spacer goes above the error panel, matching
                // the weighted spacer at the end of the column.
                if (state.errorOrNull() != null) {
                    Spacer(modifier = Modifier.weight(1f))
                }

                // The transition is keyed on the error value. Switching between content and error,
                // or between two different errors, runs the spec from ContentTransitionSelector,
                // while changes among non-error states do not animate here.
                AnimatedContent(
                    targetState = state.errorOrNull(),
                    transitionSpec = { ContentTransitionSelector(this) },
                    label = "ErrorState Crossfade"
                ) { error ->
                    if (error != null) {
                        // Each branch registers its own OnResumeEffect, so the navigation call
                        // that runs depends on which branch is composed. This branch reports the
                        // error state.
                        OnResumeEffect { navigation.onProfileScreenErrorsState() }

                        ErrorContent(
                            onRetry = onRetry,
                            cause = error.toErrorCause(),
                            modifier = Modifier.fillMaxSize()
                        )
                    } else {
                        // This branch reports the normal screen state and passes along origin.
                        OnResumeEffect { navigation.onProfileScreenState(origin) }

                        // Option clicks go through navigation.onOptionClickedProfileScreenAction
                        // together with the caller's onOption, which leaves invoking onOption to
                        // that method.
                        ProfileContent(
                            model = model,
                            logOutState = logOutState,
                            onOption = { navigation.onOptionClickedProfileScreenAction(it, onOption) },
                            onClickUserProfile = onClickUserProfile,
                            onLogout = onLogout,
                            state = state,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                // A trailing weighted spacer closes the scroll column after whichever branch is
                // shown.
                Spacer(modifier = Modifier.weight(1f))
            }

            // Declared after the scroll column, so the indicator draws on top of it, centred at
            // the top of the Box. scale = false keeps it at full size while it is being pulled.
            PullRefreshIndicator(
                refreshing = refreshing,
                state = refreshState2,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = LocalColors.current.background,
                contentColor = LocalColors.current.primary,
                scale = false
            )
        }
    }
}
