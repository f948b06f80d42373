/*
 * Draws a page of two expandable performance cells, a chart cell and a goal cell, plus a banner,
 * and animates the switch between their expanded and collapsed layouts. The current and previous
 * cell states live in one remembered grid state, which the toggle handlers and the measure policy
 * are both given. From that state the code picks one transition model, with start values set per
 * case, and a keyed coroutine runs on it. The chosen transition feeds the chart cell, the goal
 * dropdown's alpha and the custom measure policy.
 */
package app.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chart.CellBackground
import app.common.actions.optionsDropdown
import app.ui.banner.Banner
import app.ui2.LocalAnalyticsTracker
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.livedata.UiState
import app.ui.ItemActions
import performance.cell.ExpandState
import performance.cell.PerformanceCellsTransitionUIModel
import performance.cell.PerformanceCellChartTransitionUIModel
import performance.cell.PerformanceCellGoalTransitionUIModel
import performance.cell.PerformanceCellMetricTransitionUIModel
import performance.model.PerformanceGoalOption
import performance.model.PerformanceItem
import performance.ui.UserPerformanceUIModel
import performance.ui2.PerformanceStatisticsUIModel
import performancestatistics.PerformanceStatisticsGridStateUIModel
import app.theme2.Spacing
import ui.compose.isCollapsed
import ui.image.subcomposeMeasured
import ui.modifier.idleStyle

@Composable
fun PageScreen(
  userPerformance: UserPerformanceUIModel?,
  statistics: PerformanceStatisticsUIModel?,
  goal: PerformanceItem?,
  options: PersistentList<PerformanceGoalOption>,
  enabled: Boolean,
  pageUiState: UiState,
  statisticsCellUiState: UiState,
  modifier: Modifier = Modifier,
  expandActions: ItemActions? = null,
  collapseActions: ItemActions? = null,
) {
  if (enabled) return
  // All four grid fields start as null, and this one MutableState is handed to both toggle
  // handlers and to cellsMeasurePolicy, so the same state object is shared by all three.
  val checkInState = remember { mutableStateOf(PerformanceStatisticsGridStateUIModel(null, null, null, null)) }
  // A remember keyed on the value it returns gives back that same value, so chartState always
  // matches the grid's current chart state.
  val chartState = remember(checkInState.value.currentChartCellState) { checkInState.value.currentChartCellState }
  val goalState = remember(checkInState.value.currentGoalCellState) { checkInState.value.currentGoalCellState }
  val prevChart = checkInState.value.previousChartCellState
  val prevGoal = checkInState.value.previousGoalCellState
  val chartExpanded = !chartState.isCollapsed()
  val goalExpanded = !goalState.isCollapsed()
  // Pick the start values of the cell transition for the latest expand/collapse change
  val transition: MutableState<PerformanceCellsTransitionUIModel> = when {
    // This branch is taken only when both cells changed at once and the chart is now the expanded
    // one.
    chartExpanded && prevGoal != goalState && prevChart != chartState -> {
      // Keying on chartState makes a fresh MutableState with these start values each time the
      // chart state changes, instead of keeping the animated values from the last run.
      val value = remember(chartState) {
        mutableStateOf(
          PerformanceCellsTransitionUIModel(
            chart = DefaultCellsTransition.chart,
            metric = DefaultCellsTransition.metric,
            goal = PerformanceCellGoalTransitionUIModel(1f, 1f),
          ),
        )
      }
      // The same key restarts this coroutine with the new state object, and the running coroutine
      // is given both its scope and the model it works on.
      LaunchedEffect(key1 = chartState) {
        ChartExpandCoroutine(this, value)
      }
      value
    }

    goalExpanded && prevGoal != goalState && prevChart != chartState -> {
      val value = remember(goalState) {
        mutableStateOf(
          PerformanceCellsTransitionUIModel(
            chart = PerformanceCellChartTransitionUIModel(1f, 1f, Spacing.spacing0),
            metric = PerformanceCellMetricTransitionUIModel(alpha = 1f, offset = Spacing.spacing0, padding = Spacing.spacing4),
            goal = PerformanceCellGoalTransitionUIModel(scale = 0.5f, widthFraction = 1f, offset = Spacing.spacing4),
          ),
        )
      }
      LaunchedEffect(key1 = goalState) {
        GoalExpandedTransition(this, goalState, value)
      }
      value
    }

    // This branch is reached when the chart is expanded but the both-changed case above did not
    // match.
    chartExpanded -> {
      val state = remember(chartState) { mutableStateOf(DefaultCellsTransition) }
      LaunchedEffect(key1 = chartState) {
        ChartExpandedTransitionJob(this, state)
      }
      state
    }

    goalExpanded -> {
      val model = remember(goalState) {
        mutableStateOf(
          PerformanceCellsTransitionUIModel(
            chart = PerformanceCellChartTransitionUIModel(0.5f, 0f, Spacing.spacing4),
            metric = DefaultCellsTransition.metric,
            goal = DefaultCellsTransition.goal,
          ),
        )
      }
      LaunchedEffect(key1 = goalState) {
        GoalCollapsedTransition(this, model)
      }
      model
    }

    // For example, if the chart has just become Collapsed and the goal cell is not expanded, the
    // first four branches fail and this one runs.
    chartState == ExpandState.Collapsed && prevChart != chartState -> {
      val c = remember(chartState) {
        mutableStateOf(
          PerformanceCellsTransitionUIModel(
            chart = PerformanceCellChartTransitionUIModel(1f, 1f, Spacing.spacing0),
            metric = PerformanceCellMetricTransitionUIModel(alpha = 1f, offset = Spacing.spacing0, padding = Spacing.spacing4),
            goal = PerformanceCellGoalTransitionUIModel(scale = 0.5f, widthFraction = 1f, offset = Spacing.spacing4),
          ),
        )
      }
      LaunchedEffect(key1 = chartState) {
        ChartCollapsedTransition(this, c)
      }
      c
    }

    goalState == ExpandState.Collapsed && prevGoal != goalState -> {
      val c = remember(goalState) {
        mutableStateOf(
          PerformanceCellsTransitionUIModel(
            chart = DefaultCellsTransition.chart,
            metric = DefaultCellsTransition.metric,
            goal = PerformanceCellGoalTransitionUIModel(1f, 1f, offset = Spacing.spacing0),
          ),
        )
      }
      LaunchedEffect(key1 = goalState) {
        GoalExpandTransitionJob(this, c)
      }
      c
    }

    else -> remember { mutableStateOf(DefaultCellsTransition) }
  }
  val banner = remember(userPerformance?.banner) { userPerformance?.banner }
  val isGoalCollapsed = goalState.isCollapsed()
  val isChartCollapsed = chartState.isCollapsed()
  // This is re-keyed whenever the transition's goal alpha changes, so the dropdown gets a new
  // state holding the latest value.
  val goalAlpha = remember(transition.value.goal.alpha) { mutableStateOf(transition.value.goal.alpha) }
  val modifier1 = modifier.then(
    if (pageUiState is UiState.IdleState) Modifier.idleStyle() else Modifier,
  )
  subcomposeMeasured(
    modifier1,
    {
      // The tracker is read inside the content lambda, so it comes from the composition locals at
      // that point in the tree.
      val analytics = LocalAnalyticsTracker.current
      CellBackground(
        statistics,
        pageUiState,
        statisticsCellUiState,
        chartState,
        transition.value.chart,
        onExpandClick = { toggleChartCell(isChartCollapsed, analytics, isGoalCollapsed, checkInState) },
        onCheckInClick = { expandActions?.onCheckIn() },
      )
      Banner(banner, pageUiState)
      optionsDropdown(
        goal,
        options,
        goalState,
        pageUiState,
        alpha = goalAlpha,
        onExpandClick = { toggleGoalCell(isGoalCollapsed, analytics, isChartCollapsed, chartState, checkInState) },
        onGoalChanged = { collapseActions?.onGoalChanged() },
        onErrorDismissed = { collapseActions?.onErrorDismissed() },
        onClick = { collapseActions?.onClick() },
      )
    },
    remember(transition) { cellsMeasurePolicy(transition, checkInState) },
  )
}
