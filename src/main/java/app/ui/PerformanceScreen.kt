/*
 * Renders the performance page: a vertically scrolling column inside a Backdrop with
 * pull-to-refresh, a fading floating button and a refresh indicator, plus a full-size chart panel
 * when the weekly goal feedback condition holds. Page data arrives as parameters; the only local
 * state is the scroll position, a refreshing flag and an int that the status bar flow compares
 * against. Scrolling drives the status bar style through a flow started once, while a pull sets
 * the refreshing flag and calls onRefresh, and the next non-idle page state clears it. An error
 * state replaces the whole content with a placeholder; otherwise the page section, profile texts,
 * a button row and two list items are shown. User actions go to itemActions or the optional
 * callbacks and do nothing when those are null.
 */
package app.ui

import M7.b_2
import app.R
import app.backdrop.Backdrop
import app.chart.ChartOption
import app.error.ErrorCause
import app.flow.collectWith
import app.home.ui.BackgroundSpacer
import app.lifecycle2.OnResumeEffect
import app.livedata.UiState
import app.page.PageScreen
import performance.model.PerformanceItem
import performance.model.PerformanceGoalOption
import performance.ui.UserPerformanceUIModel
import performance.ui2.PerformanceStatisticsUIModel
import app.statusbar.StatusBarRegistry
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.FadeVisibilityButton
import app.ui.state.ChartPanel
import app.ui.topbar2.ExploreTrainHeader
import app.ui2.LocalNavigation
import chart.label.ThemeMode
import o7.B_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.combine

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PerformanceScreen(
    onRefresh: () -> Unit,
    userPerformance: UserPerformanceUIModel?,
    statistics: PerformanceStatisticsUIModel?,
    performanceItem: PerformanceItem?,
    options: b_2<PerformanceGoalOption>,
    pageUiState: UiState,
    statisticsCellUiState: UiState,
    isFabVisible: Boolean,
    isTrainHeaderVisible: Boolean,
    onShowForm: (() -> Unit)?,
    onTrainHeaderClick: (() -> Unit)?,
    onProfile: (() -> Unit)?,
    onAwards: (() -> Unit)?,
    modifier: Modifier = Modifier,
    itemActions: ItemActions? = null
) {
    // Keyed on the flag itself, so the value is recomputed only when it changes; a null
    // userPerformance counts as not a guest.
    val isGuestUser = remember(userPerformance?.isGuestUser) { userPerformance?.isGuestUser ?: false }
    // Null whenever userPerformance is null, which the awards list item below then receives as its
    // subtitle.
    val numberOfLanvoVikLabel = remember(userPerformance?.numberOfLanvoVikLabel) {
        userPerformance?.numberOfLanvoVikLabel
    }
    val awardImageUrl = remember(userPerformance?.awardImageUrl) { userPerformance?.awardImageUrl }

    val navigation = LocalNavigation.current
    // Recomputed only when pageUiState changes, and it selects between the placeholder and the
    // normal content below.
    val isErrorState = remember(pageUiState) { pageUiState is UiState.ErrorState }
    val listState = rememberScrollState()

    // True only for a ViewItem whose overview completion rate is exactly 1F, whose feedback was
    // not yet provided, whose latest weekly goal is positive, and only while the page is loading.
    // Example: rate 1F, not provided, goal 3, LoadingState gives true; rate 0.8F, or the same
    // values in any other state, gives false. A null overview yields null, and null == 1F is
    // false.
    val shouldShowWeeklyGoalFeedback = remember(performanceItem, pageUiState) {
        if (performanceItem is PerformanceItem.ViewItem) {
            val completionRate = B_2.V(performanceItem.timeSlots)?.overview?.completionRate
            completionRate == 1F
                    && !performanceItem.wasWeeklyGoalFeedbackProvided
                    && performanceItem.latestWeeklyGoal > 0
                    && pageUiState is UiState.LoadingState
        } else {
            false
        }
    }

    // Read by snapshotFlow below; the status bar turns dark once the scroll value is greater than
    // this number.
    val isTrainHeaderVisibleState by remember { mutableIntStateOf(0) }
    // Keyed on Unit, so the flow is started once while the screen stays in composition, and it
    // re-emits whenever either snapshot value changes.
    LaunchedEffect(Unit) {
        // Dark status bar style while the content is scrolled past the offset
        combine(
            snapshotFlow { listState.value },
            snapshotFlow { isTrainHeaderVisibleState }
        ) { scrollValue, headerValue ->
            scrollValue > headerValue
        }.collectWith {
            // Each combined boolean maps directly to a style, so scrolling back down to or below
            // the compared value switches it back to Light.
            StatusBarRegistry.setStyle(if (it) ThemeMode.Dark else ThemeMode.Light)
        }
    }

    // Owned by this screen, not by the caller: set to true on a pull and cleared by the effect
    // keyed on pageUiState.
    var isRefreshing by remember { mutableStateOf(false) }
    // Remembered per onRefresh, so the pull state receives the same lambda across recompositions;
    // the flag is raised before the callback runs, so the indicator shows even if the callback
    // returns at once.
    val safeOnRefresh = remember(onRefresh) {
        {
            isRefreshing = true
            onRefresh.invoke()
        }
    }
    // The resting offset adds the status bar's top inset to the default, so the spinner settles
    // below the status bar rather than under it.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = safeOnRefresh,
        refreshingOffset = WindowInsets.statusBars.asPaddingValues()
            .calculateTopPadding() + PullRefreshDefaults.RefreshingOffset
    )
    // Restarts only when pageUiState changes by equality. Example: a pull sets isRefreshing true,
    // the caller moves to LoadingState, and the flag drops to false; if the state stays IdleState,
    // the flag stays true.
    LaunchedEffect(pageUiState) {
        if (pageUiState !is UiState.IdleState) {
            isRefreshing = false
        }
    }

    Backdrop(
        frontLayerHeader = {
            ExploreTrainHeader(
                UiText.Resource(R.string.performance_header),
                isTrainHeaderVisible,
                onTrainHeaderClick,
                Modifier
                    .fillMaxWidth()
            )
        },
        modifier = modifier
            .pullRefresh(pullRefreshState),
    ) {
        // Fills the Backdrop's content area and scrolls with listState, the same state the status
        // bar flow reads.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .matchParentSize()
                .verticalScroll(listState)
        ) {
            if (isErrorState) {
                // Registered only in the error branch, so this resume action and the one in the
                // other branch never run together.
                OnResumeEffect { navigation.OrientationLifecycleAnalytics() }
                // The cause is cast to ErrorCause and passed as null if it is any other type.
                PlaceholderContent(
                    error = (pageUiState as? UiState.ErrorState)?.cause as? ErrorCause,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The retry action is a no-op when itemActions is null.
                    itemActions?.release()
                }
            } else {
                OnResumeEffect { app.ui.ProfileOptionAction() }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The same itemActions object handles both the stats and the user performance
                    // actions.
                    PageScreen(
                        userPerformance = userPerformance,
                        statistics = statistics,
                        performanceItem = performanceItem,
                        options = options,
                        isGuestUser = isGuestUser,
                        pageUiState = pageUiState,
                        statisticsCellUiState = statisticsCellUiState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.spacing16),
                        onOpenStats = itemActions,
                        onUserPerformanceAction = itemActions
                    )

                    // Guest users get no top gap above the profile label, and everyone else gets
                    // spacing32.
                    val textModifier = Modifier
                        .padding(horizontal = Spacing.spacing16)
                        .then(if (isGuestUser) Modifier else Modifier.padding(top = Spacing.spacing32))
                    Text(
                        text = stringResource(R.string.performance_profile_label),
                        modifier = textModifier,
                        color = ThemeLocals.dimensLocal.current.neutral900,
                        style = ThemeLocals.typographyLocal.current.headline6,
                    )
                    Text(
                        text = stringResource(R.string.performance_profile_text),
                        modifier = Modifier
                            .padding(
                                start = Spacing.spacing16,
                                top = Spacing.spacing4,
                                end = Spacing.spacing16
                            ),
                        color = ThemeLocals.dimensLocal.current.neutral700,
                        style = ThemeLocals.typographyLocal.current.body1,
                    )
                    // Each click forwards its argument to itemActions, and nothing happens when
                    // itemActions is null.
                    TwoButtonRow(
                        performance = userPerformance,
                        state = pageUiState,
                        onFirstClick = { itemActions?.bind(it) },
                        onSecondClick = { itemActions?.attach(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max)
                            .padding(
                                start = Spacing.spacing16,
                                top = Spacing.spacing16,
                                end = Spacing.spacing16
                            )
                    )

                    BackgroundSpacer.ShowBackgroundSpacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.spacing32),
                        color = ThemeLocals.dimensLocal.current.neutral500
                    )

                    // Subtitle and description come from the remembered award values, so both are
                    // null until userPerformance supplies them.
                    IconListItem(
                        title = stringResource(R.string.performance_recent_awards_label),
                        subtitle = numberOfLanvoVikLabel,
                        description = awardImageUrl,
                        iconRes = null,
                        state = pageUiState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = Spacing.spacing16,
                                top = Spacing.spacing32,
                                end = Spacing.spacing16
                            ),
                        onClick = { onProfile?.invoke() }
                    )
                    // Unlike the item above, it shows a fixed drawable icon and has no subtitle or
                    // description. Its bottom padding adds two spacings.
                    IconListItem(
                        title = stringResource(R.string.awards_label),
                        subtitle = null,
                        description = null,
                        iconRes = R.drawable.ic_awards,
                        state = pageUiState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = Spacing.spacing16,
                                top = Spacing.spacing16,
                                end = Spacing.spacing16,
                                bottom = Spacing.spacing14Alt + Spacing.spacing16
                            ),
                        onClick = { onAwards?.invoke() }
                    )
                }
            }
        }
        // Emitted after the scrolling column inside the Backdrop content and aligned bottom-end;
        // onShowForm is passed through even when null.
        FadeVisibilityButton(
            onClick = onShowForm,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(Spacing.spacing16),
            visible = isFabVisible
        )
        // Uses this screen's isRefreshing flag and the same pullRefreshState that the pullRefresh
        // modifier on the Backdrop updates.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = ThemeLocals.dimensLocal.current.background,
            contentColor = ThemeLocals.dimensLocal.current.primary500
        )
    }

    // Emitted after the Backdrop and sized to fill, and its click calls itemActions?.reset().
    // Because the flag also requires LoadingState, it stops being emitted once pageUiState leaves
    // loading.
    if (shouldShowWeeklyGoalFeedback) {
        ChartPanel(
            chartOption = ChartOption.Explosion,
            modifier = Modifier.fillMaxSize(),
            onClick = { itemActions?.reset() }
        )
    }
}
