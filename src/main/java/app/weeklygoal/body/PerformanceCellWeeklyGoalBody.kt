/*
 * Lays out and draws a weekly goal body: a row of day circles with centred labels, and one
 * PageContent child placed as a square whose size and position follow an alpha value. A collapse
 * animation and an expand animation feed a transition state. That state drives the header
 * fraction, the fade of the day circles, the ReaderPageContent below, and the onTransition
 * callback through ProgressCollector. The measure pass stores day and circle bounds in
 * layoutState, and drawBehind reads them from there, so nothing is drawn before the first layout.
 * A day gets the max-value colour only once the transition is fully shown and that day's sample
 * reaches 1.
 */
package app.weeklygoal.body

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.friends.ui.PageContent
import app.layout.IntBounds
import app.layout.MeasuredText
import app.livedata.UiState
import app.performance.goal2.PerformanceCellGoalBodyColorsUIModel as PerformanceCellGoalBodyColors
import app.performance.goal2.PerformanceCellGoalBodyLayout
import app.performance.goal2.PerformanceCellGoalBodyMeasureScope
import app.performance.goal2.PerformanceCellGoalBodyTransition
import app.performance.goal2.PerformanceCellGoalDailyChartColors
import app.performance.goal2.PerformanceCellGoalDayLayout
import app.performance.model.PerformanceGoalDateTransitionUIModel as GoalDateTransitionUiModel
import app.reader.ui.PageContent as ReaderPageContent
import app.theme2.ThemeLocals
import app.ui5.colorWithAlpha
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import performance.cell.ExpandState
import performance.model.PerformanceGoalOverviewUIModel as PerformanceGoalOverview
import performance.model.PerformanceItem
import ui.theme.WeeklyGoalDimens
import kotlin.math.ceil
import kotlin.math.floor

/**
 * alphaState is read only during measurement, so a change re-measures without recomposing. When it
 * is null, alpha is 0 and the body uses its collapsed height and circle size.
 */
@Composable
fun PerformanceCellWeeklyGoalBody(
    item: PerformanceItem?,
    overview: PerformanceGoalOverview?,
    pageUiState: UiState,
    expandState: ExpandState?,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.SpaceBetween,
    alphaState: State<Float>? = null,
    onAddClick: () -> Unit = { },
    onTransition: (GoalDateTransitionUiModel) -> Unit = { },
) {
    val typoGraphy = ThemeLocals.typographyLocal.current.label
    // This is kept as state because the measure policy reads isEmptyItem.value, so switching to or
    // from PerformanceItem.EmptyItem re-measures.
    val isEmptyItem = remember(item) { mutableStateOf(item is PerformanceItem.EmptyItem) }
    val chartColors = ThemeLocals.colorsLocal.current
    // Days whose lap sum stays below 1 are drawn in this half-alpha quantity colour.
    val quantityColor = colorWithAlpha(chartColors.quantity, 0.5f)

    val dailyChartColors = remember(
        quantityColor,
        chartColors.violation,
        chartColors.lap,
        chartColors.footer
    ) {
        PerformanceCellGoalDailyChartColors(
            quantityColor = quantityColor,
            violationColor = chartColors.violation,
            textColor = chartColors.footer
        )
    }

    val bodyColors = remember(chartColors.maxValue, dailyChartColors) {
        PerformanceCellGoalBodyColors(chartColors.maxValue, dailyChartColors)
    }
    val textMeasurer = rememberTextMeasurer()
    // Filled in by the measure pass, read when drawing
    val layoutState = remember { mutableStateOf<PerformanceCellGoalBodyLayout?>(null) }

    // This is recreated whenever expandState changes, starting from the two-spacing constructor.
    // The collapse effect below then overwrites it on each animation frame.
    val collapsedTransition = remember(expandState) {
        mutableStateOf(
            PerformanceCellGoalBodyTransition(
                SpacingDefaults.noSpacing,
                SpacingDefaults.smallSpacing
            )
        )
    }
    val isCollapse = remember(expandState) {
        expandState == ExpandState.Collapsed || expandState == null
    }
    // The effect is keyed on isCollapse, so a running collapse animation is cancelled once the
    // cell stops being collapsed. A null expandState counts as collapsed. Each frame writes the
    // animated value, falling from 1 to 0, into three positions of the transition.
    LaunchedEffect(key1 = isCollapse) {
        if (isCollapse) {
            Animatable(1f).animateTo(0f) {
                collapsedTransition.value = PerformanceCellGoalBodyTransition(
                    value,
                    0f,
                    value,
                    SpacingDefaults.noSpacing,
                    SpacingDefaults.smallSpacing
                )
            }
        }
    }
    val collapsed = collapsedTransition.value

    val expandedTransition = remember(expandState) {
        mutableStateOf(
            PerformanceCellGoalBodyTransition(
                1f,
                0f,
                1f,
                SpacingDefaults.smallSpacing,
                SpacingDefaults.noSpacing
            )
        )
    }
    val isExpand = remember(expandState) {
        expandState == ExpandState.Expanded || expandState == ExpandState.Changing
    }
    // Expanded and Changing both run this 0 to 1 animation, which mirrors the collapse one with
    // the two spacing arguments swapped.
    LaunchedEffect(key1 = isExpand) {
        if (isExpand) {
            Animatable(0f).animateTo(1f) {
                expandedTransition.value = PerformanceCellGoalBodyTransition(
                    value,
                    0f,
                    value,
                    SpacingDefaults.smallSpacing,
                    SpacingDefaults.noSpacing
                )
            }
        }
    }
    val expanded = expandedTransition.value

    // Only Expanded and Collapsed select an animated transition. Changing and null get a fixed
    // default, even though Changing runs the expand animation. Because the keys are the collapsed
    // and expanded values, each animation frame creates a new state object.
    val transitionState = remember(collapsed, expanded) {
        mutableStateOf(
            when (expandState) {
                ExpandState.Expanded -> expanded
                ExpandState.Collapsed -> collapsed
                else -> PerformanceCellGoalBodyTransition(
                    SpacingDefaults.noSpacing, SpacingDefaults.smallSpacing
                )
            }
        )
    }

    // This is keyed on the state object, so collection restarts with each new transitionState.
    // snapshotFlow emits the current pair at once and afterwards only when the pair changes.
    LaunchedEffect(key1 = transitionState) {
        snapshotFlow { transitionState.value.progress to transitionState.value.topSpacing }
            .collect(ProgressCollector(onTransition))
    }

    val headerFraction = remember(transitionState.value.headerFraction) {
        mutableStateOf(transitionState.value.headerFraction)
    }

    // Only an exact progress of 1f counts, so the laps stay empty for the whole animation.
    val isFullyShown = remember(transitionState.value.progress) {
        transitionState.value.progress == 1f
    }
    // The loop below calls remember once per sample, so the number of remembered slots follows
    // sampleCount.
    val sampleCount = remember(overview?.samples) { overview?.samples?.size ?: 0 }
    val lapsPerDay = ArrayList<PersistentList<Float>>(sampleCount)
    for (index in 0 until sampleCount) {
        val lapsState = remember { mutableStateOf<PersistentList<Float>>(persistentListOf()) }
        val sampleValue = remember(overview?.samples, index) {
            overview?.samples?.getOrNull(index)?.value ?: 0f
        }
        // A day holds its sample value only when fully shown. For example, a sample of 1.2 gives a
        // lap sum of 1.2 once progress reaches 1, which selects the max-value colour. While
        // animating, the list is empty, the sum is 0, and the quantity colour is used.
        LaunchedEffect(sampleValue, isFullyShown) {
            lapsState.value = if (isFullyShown) persistentListOf(sampleValue) else persistentListOf()
        }
        lapsPerDay.add(lapsState.value)
    }
    val dayLaps = lapsPerDay.toImmutableList()
    // This state is read inside drawBehind, so a changed list redraws without re-measuring.
    val dayLapsState = remember(dayLaps) { mutableStateOf(dayLaps) }

    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        // isEmptyItem and alphaState are read via .value inside the measure block, so a change to
        // either re-runs measurement rather than rebuilding the policy.
        val measurePolicy = remember(textMeasurer, overview, isEmptyItem, typoGraphy, alphaState) {
            MeasurePolicy { measures, constraints ->
                val size = IntSize(constraints.maxWidth, constraints.maxHeight)
                val measureScope = PerformanceCellGoalBodyMeasureScope(
                    density,
                    fontScale,
                    size,
                    textMeasurer,
                    overview,
                    isEmptyItem.value,
                    typoGraphy,
                    alphaState?.value ?: 0f
                )
                with(measureScope) {
                    val samples = overview?.samples
                    val days: ImmutableList<PerformanceCellGoalDayLayout> =
                        if (samples != null && !samples.isEmpty()) {
                            // This is the integer gap between days if each keeps the full daySize.
                            // For example, width 700, daySize 80 px and 7 samples give (700 - 560)
                            // / 6 = 23. With a single sample the divisor is 1 instead of 0.
                            val spacing = (size.width - WeeklyGoalDimens.daySize.roundToPx() * samples.size) /
                                (samples.size - 1).coerceAtLeast(1)
                            // Shrink the days when they would end up closer than the minimum spacing
                            val (dayWidth, daySpacing) = if (spacing < WeeklyGoalDimens.minDaySpacing.roundToPx()) {
                                // With a minimum spacing of 30 and 7 samples: floor((700 - 180) /
                                // 7) = 74.
                                val width = floor(
                                    (size.width - WeeklyGoalDimens.minDaySpacing.roundToPx() * (samples.size - 1))
                                        .toFloat() / samples.size
                                ).toInt()
                                // A very narrow body is clamped here, so the day bounds and label
                                // constraints never go negative.
                                width.coerceAtLeast(0) to WeeklyGoalDimens.minDaySpacing.roundToPx()
                            } else {
                                WeeklyGoalDimens.daySize.roundToPx() to spacing.coerceAtLeast(0)
                            }
                            val daysTop = WeeklyGoalDimens.daysTop.roundToPx()
                            // x is the left edge of the next day. All days sit in one row at
                            // daysTop, each moved right by dayWidth plus daySpacing.
                            var x = 0
                            samples.map { sample ->
                                val labelMaxWidth = dayWidth - WeeklyGoalDimens.labelPadding.roundToPx() * 2
                                val result = measureScope.textMeasurer.measure(
                                    AnnotatedString(sample.label),
                                    style = measureScope.textStyle,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    constraints = Constraints(
                                        maxWidth = labelMaxWidth.coerceAtLeast(0),
                                        maxHeight = dayWidth
                                    )
                                )
                                val dayBounds = IntBounds(x, daysTop, dayWidth, dayWidth)
                                val halfDay = dayWidth / 2.0f
                                // This centres the label in the day square, rounding both halves
                                // up. For example, dayWidth 74 and a label 41 px wide give labelX
                                // = 37 + x - 21 = x + 16.
                                val labelX = ceil(halfDay).toInt() + x - ceil(result.size.width / 2.0f).toInt()
                                val labelY = ceil(halfDay).toInt() + daysTop - ceil(result.size.height / 2.0f).toInt()
                                val labelBounds = IntBounds(labelX, labelY, result.size.width, result.size.height)
                                val label = MeasuredText(result, labelBounds)
                                x += dayWidth + daySpacing
                                PerformanceCellGoalDayLayout(label, dayBounds)
                            }.toImmutableList()
                        } else {
                            persistentListOf()
                        }

                    // All days share the same top and height, so the first one gives the bottom of
                    // the row. With no samples this is 0.
                    val daysBottom = days.firstOrNull()?.bounds?.let { it.y + it.height } ?: 0
                    val collapsedHeight = WeeklyGoalDimens.collapsedHeight.roundToPx()
                    // The height is a linear interpolation by alpha, truncated toward zero. For
                    // example, collapsed 100 px, expanded 300 px and alpha 0.5 give 200.
                    val height = ((WeeklyGoalDimens.expandedHeight.roundToPx() - collapsedHeight) *
                        measureScope.alpha + collapsedHeight).toInt()
                    val collapsedCircleSize = WeeklyGoalDimens.collapsedCircleSize.roundToPx()
                    // The circle size uses the same interpolation but is rounded up.
                    val circleSize = ceil(
                        (WeeklyGoalDimens.expandedCircleSize.roundToPx() - collapsedCircleSize) *
                            measureScope.alpha + collapsedCircleSize
                    ).toInt()
                    // An empty item centres the circle, at its current size, in the whole body.
                    // Otherwise both coordinates are scaled by alpha. At 0 the circle sits in the
                    // top-left corner, and at 1 it is centred for the expanded size,
                    // circleTopSpacing below the day row.
                    val (circleX, circleY) = if (measureScope.isEmpty) {
                        val halfWidth = size.width / 2.0f
                        val halfCircle = circleSize / 2.0f
                        ceil(halfWidth - halfCircle).toInt() to ceil(height / 2.0f - halfCircle).toInt()
                    } else {
                        (ceil(size.width / 2.0f - WeeklyGoalDimens.expandedCircleSize.roundToPx() / 2.0f) *
                            measureScope.alpha).toInt() to
                            ceil((WeeklyGoalDimens.circleTopSpacing.roundToPx() + daysBottom) * measureScope.alpha)
                                .toInt()
                    }
                    val circleBounds = IntBounds(circleX, circleY, circleSize, circleSize)
                    val width = size.width
                    val bodyLayout = PerformanceCellGoalBodyLayout(days, circleBounds, width, height)
                    // All four bounds equal circleSize, so the first child is measured as an exact
                    // square. first() throws if the content emits no layout.
                    val placeable = measures.first()
                        .measure(constraints.copy(circleSize, circleSize, circleSize, circleSize))
                    // layoutState is written during placement, so drawBehind uses the bounds of
                    // the most recently placed layout.
                    layout(width, height) {
                        layoutState.value = bodyLayout
                        placeable.place(circleBounds.x, circleBounds.y)
                    }
                }
            }
        }

        Layout(
            content = {
                PageContent(
                    item,
                    overview,
                    pageUiState,
                    expandState,
                    fractionState = headerFraction,
                    onAddClick = onAddClick
                )
            },
            modifier = Modifier.drawBehind {
                // Nothing is drawn until the measure pass has stored a layout.
                val bodyLayout = layoutState.value ?: return@drawBehind
                val progress = transitionState.value.progress
                bodyLayout.days.forEachIndexed { index, day ->
                    val laps = dayLapsState.value.getOrNull(index)?.sum() ?: 0f
                    // The day circles fade with the transition progress, while their labels are
                    // drawn at full opacity.
                    drawCircle(
                        color = if (laps >= 1f) bodyColors.maxValueColor else bodyColors.dailyChartColors.quantityColor,
                        radius = day.bounds.width / 2f,
                        center = Offset(
                            day.bounds.x + day.bounds.width / 2f,
                            day.bounds.y + day.bounds.height / 2f
                        ),
                        alpha = progress
                    )
                    drawText(
                        textLayoutResult = day.label.layoutResult,
                        color = bodyColors.dailyChartColors.textColor,
                        topLeft = Offset(day.label.bounds.x.toFloat(), day.label.bounds.y.toFloat())
                    )
                }
            },
            measurePolicy = measurePolicy
        )

        // This receives the same transition state object that drives the day fade and
        // onTransition.
        ReaderPageContent(
            item,
            overview,
            pageUiState,
            transition = transitionState
        )
    }

}
