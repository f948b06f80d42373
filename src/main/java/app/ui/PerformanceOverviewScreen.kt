/*
 * Lays out the performance page as one scrolling column inside a pull-to-refresh box, with
 * overlays drawn on top of it. Which sections appear depends on which inputs are non-null and on
 * the two UiState values: header decides between the placeholder and the content, and snackbar
 * adds a retry button. Every tap goes either to the ItemActions callback or to one of the lambdas.
 * The screen keeps no state of its own beyond scroll and pull-refresh state. GoalSection draws the
 * goal part from the same progress item and option list.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.error.ErrorCause
import app.livedata.UiState
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.FadeVisibilityButton
import app.ui.button.IconButton
import app.ui.state.ChartPanel
import kotlinx.collections.immutable.ImmutableList
import nl.syrirel.app.R
import performance.model.PerformanceGoalOptionUIModel
import performance.model.PerformanceItem
import performance.ui.UserPerformanceUIModel
import performance.ui2.PerformanceStatisticsUIModel

/**
 * The performance overview: the member's trainings and streak with the muscles trained, the time
 * in club per week, the weekly goal with its options, and the ways on to awards and history.
 * Pulling down reloads every section through [callback]; an error of the page replaces the
 * sections with a retry placeholder. Confetti covers the page once the weekly goal is reached and
 * no feedback was given for it yet.
 *
 * [profileIcon] shows the profile icon (hidden for guests); [onToggleClicked] opens the awards,
 * [onRetryClicked] the training history.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PerformanceScreen(
    onRefresh: () -> Unit,
    callback: ItemActions,
    trainingList: UserPerformanceUIModel?,
    statistics: PerformanceStatisticsUIModel?,
    progress: PerformanceItem?,
    chartData: ImmutableList<PerformanceGoalOptionUIModel>,
    header: UiState,
    snackbar: UiState,
    showWeeklyGoalMenuItem: Boolean,
    profileIcon: Boolean,
    onBiaReportClicked: () -> Unit,
    onProfileIconClicked: () -> Unit,
    onToggleClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The colour tokens are read from the dimens local. GoalSection reads the same two locals for
    // its texts.
    val colors = ThemeLocals.dimensLocal.current
    val typography = ThemeLocals.typographyLocal.current
    // refreshing is always false, so the indicator shows only while the user pulls and springs
    // back once onRefresh is called. It never reflects loading progress.
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    // The Box stacks the scrolling column, the indicator, the report button and the confetti
    // panel. Later children draw above earlier ones, so the panel covers everything while it is
    // shown.
    Box(modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.spacing16),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        ) {
            // weight(1f) gives the title the remaining width, which pushes the optional profile
            // icon to the end of the row.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.performance_header), Modifier.weight(1f), colors.neutral900, style = typography.headline4)
                if (profileIcon) {
                    IconButton(onClick = onProfileIconClicked, icon = R.drawable.ic_default_profile)
                }
            }
            // Only a header error swaps the content out. Any other header state shows the sections
            // from whatever data is present. Retry calls callback.release, the same action as the
            // snackbar retry below.
            if (header is UiState.ErrorState) {
                PlaceholderContent(header.cause as? ErrorCause, Modifier.fillMaxWidth(), onRetry = callback::release)
            } else {
                // A null training list skips all of these rows rather than showing empty ones.
                // Streak, average and muscles are each optional on their own as well.
                trainingList?.let { training ->
                    Text("${training.welcomePrefix} · ${training.timeSlot}", color = colors.neutral700, style = typography.body1)
                    Text(training.welcomeSuffix, color = colors.neutral900, style = typography.headline6)
                    training.overallStreak?.let { streak ->
                        Text(streak.title, color = colors.neutral900, style = typography.subtitle1)
                        Text(streak.body, color = colors.neutral700, style = typography.body2)
                    }
                    training.average?.let { average ->
                        Text("${average.title}: ${average.value} (${average.subTitle})", color = colors.neutral900, style = typography.body1)
                    }
                    // The front and back buttons pass the same muscles model to different
                    // callbacks: bind for front, attach for back.
                    training.elroRen?.let { muscles ->
                        Text(stringResource(R.string.trained_muscles), color = colors.neutral900, style = typography.subtitle1)
                        Text(muscles.targetedMusclesNames.joinToString(", "), color = colors.neutral700, style = typography.body2)
                        Row {
                            TextButton(onClick = { callback.bind(muscles) }) { Text(stringResource(R.string.performance_muscles_front)) }
                            TextButton(onClick = { callback.attach(muscles) }) { Text(stringResource(R.string.performance_muscles_back)) }
                        }
                    }
                }
                // Weeks without an overview are skipped but still use up an index, so select
                // receives the position in timeSlots. For example, if week 1 has no overview, the
                // rows show weeks 0 and 2, and tapping the second row sends 2.
                statistics?.let { stats ->
                    Text("${stats.metric.title}: ${stats.metric.value}", color = colors.neutral900, style = typography.subtitle1)
                    // Each week opens its time in club; the index is the week's offset.
                    stats.timeSlots.forEachIndexed { index, slot ->
                        slot.overview?.let { week ->
                            Text(
                                "${week.weekDate}: ${week.totalTimeSpent}",
                                Modifier.fillMaxWidth().clickable { callback.select(index) },
                                colors.neutral700,
                                style = typography.body2,
                            )
                        }
                    }
                }
                // The snackbar error shows as an inline retry button placed among the sections;
                // unlike the header error, it does not replace them.
                if (snackbar is UiState.ErrorState) {
                    TextButton(onClick = callback::release) { Text(stringResource(R.string.performance_retry)) }
                }
                // The goal section is drawn even when progress is null. In that case it can still
                // show the option chips and their buttons.
                GoalSection(progress, chartData, callback)
                // listOfNotNull drops a missing count, so the row reads just the awards label, or
                // the label and the count joined by a dot. This row and the history row sit inside
                // the non-error branch, so a header error also hides the ways to awards and
                // history.
                Text(
                    listOfNotNull(stringResource(R.string.awards_label), trainingList?.numberOfLanvoVikLabel).joinToString(" · "),
                    Modifier.fillMaxWidth().clickable(onClick = onToggleClicked).padding(vertical = Spacing.spacing8),
                    colors.neutral900,
                    style = typography.subtitle1,
                )
                // Tapping this row calls onRetryClicked.
                Text(
                    stringResource(R.string.history),
                    Modifier.fillMaxWidth().clickable(onClick = onRetryClicked).padding(vertical = Spacing.spacing8),
                    colors.neutral900,
                    style = typography.subtitle1,
                )
            }
        }
        // Drawn after the column, so it overlays the top centre of the content while the user
        // pulls.
        PullRefreshIndicator(false, pullRefreshState, Modifier.align(Alignment.TopCenter))
        // The report button floats at the bottom end, outside the scroll, and fades in or out with
        // showWeeklyGoalMenuItem.
        FadeVisibilityButton(onClick = onBiaReportClicked, visible = showWeeklyGoalMenuItem, modifier = Modifier.align(Alignment.BottomEnd).padding(Spacing.spacing16))
        // The goal counts as reached only when all of these hold: progress is a ViewItem, its
        // first time slot has a completion rate equal to exactly 1f, no feedback was given, and
        // the goal is positive. A rate of 0.99f or a goal of 0 shows no panel.
        val reached = progress is PerformanceItem.ViewItem && progress.timeSlots.firstOrNull()?.overview?.completionRate == 1f &&
            !progress.wasWeeklyGoalFeedbackProvided && progress.latestWeeklyGoal > 0
        if (reached) {
            // Tapping the panel calls callback.reset. The panel stays until the inputs change so
            // that reached turns false.
            ChartPanel(Modifier.fillMaxSize(), onClick = callback::reset)
        }
    }
}

/**
 * The weekly goal: this week's count, and the goal options. Picking an option holds it as pending
 * until save sends it or close drops it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GoalSection(progress: PerformanceItem?, options: ImmutableList<PerformanceGoalOptionUIModel>, callback: ItemActions) {
    val typography = ThemeLocals.typographyLocal.current
    val colors = ThemeLocals.dimensLocal.current
    // Both item kinds carry a metric and time slots, so they are unpacked the same way. Any other
    // kind, or null, gives two nulls and hides both count rows.
    val (metric, slots) = when (progress) {
        is PerformanceItem.ViewItem -> progress.metric to progress.timeSlots
        is PerformanceItem.CreateItem -> progress.metric to progress.timeSlots
        else -> null to null
    }
    metric?.let { Text("${it.title}: ${it.value}", color = colors.neutral900, style = typography.subtitle1) }
    // Only the first slot is shown here, the same slot the confetti check reads.
    slots?.firstOrNull()?.overview?.let { Text("${it.weekDate}: ${it.trainingCountLabel}", color = colors.neutral700, style = typography.body2) }
    // Without options, the chips and the save and close buttons are all hidden.
    if (options.isNotEmpty()) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8)) {
            options.forEach { option ->
                FilterChip(selected = option.isSelected, onClick = { callback.setState(option) }, label = { Text(option.description) })
            }
        }
        Row {
            // Save calls callback.refresh and close calls callback.dismiss. Neither passes the
            // option, so what gets sent or dropped is whatever the callback kept from setState.
            TextButton(onClick = callback::refresh) { Text(stringResource(R.string.performance_save)) }
            TextButton(onClick = callback::dismiss) { Text(stringResource(R.string.performance_close)) }
        }
    }
}
