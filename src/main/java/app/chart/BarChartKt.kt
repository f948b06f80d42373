/*
 * Draws an animated weekly bar chart with y-axis labels, grid lines, x-axis labels, markers,
 * column highlights and a value label that rises above a tapped bar. BarChart turns the UI state
 * into one height fraction per bar. While loading, these are pulsing placeholders; afterwards,
 * each bar animates from its placeholder height to its sample's share of the y-axis maximum. A
 * custom MeasurePolicy computes every pixel rectangle from the constraints and stores the result
 * in measureResult and tooltipMeasures during placement. The draw modifiers read measureResult,
 * and the next composition reads tooltipMeasures to build the tooltip slots that
 * rememberTooltipAlpha and rememberTooltipOffset turn into each label's fade and rise.
 */
package app.chart

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.chart.dimens.BarChartDimens
import app.chart.tooltip.ChartLabel
import app.chart.tooltip.TooltipDimens
import app.livedata.UiState
import app.measure.NodeMeasureResult
import app.performance.chart.PerformanceWeeklyBarChartMeasureResultUIModel as BarChartMeasureResultModel
import app.performance.chart.PerformanceBarTooltipTransitionUIModel as BarTooltipTransitionModel
import app.performance.chart.PerformanceStatisticsBarTransitionUIModel as StatisticsBarTransitionModel
import app.performance.chart.PerformanceWeeklyBarChartMeasureContext as WeeklyBarChartMeasureContext
import app.performance.chart.PerformanceWeeklyBarTooltipTransitionUIModel as WeeklyBarTooltipTransitionModel
import app.performance.chart.PerformanceWeeklyChartColorsUIModel as WeeklyChartColorsModel
import app.performance.chart.WeeklyChartTextStyles
import app.performance.chart.PerformanceWeeklyBarChartXAxisResultUIModel as XAxisResultModel
import app.performance.chart.PerformanceWeeklyBarChartYAxisResultUIModel as YAxisResultModel
import app.theme2.ThemeLocals
import app.ui5.colorWithAlpha
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import performance.ui2.PerformanceStatisticsOverviewUIModel
import kotlin.math.roundToInt

/**
 * With null data the chart composes no bars, and the measure policy yields a null result, so the
 * draw modifiers return before drawing anything.
 */
@Composable
fun BarChart(
    data: PerformanceStatisticsOverviewUIModel?,
    state: UiState,
    modifier: Modifier = Modifier
) {
    val dimens = ThemeLocals.dimensLocal.current
    // The primary accent at half alpha fills two slots of the colour model built below.
    val accentColor = colorWithAlpha(dimens.primary900, 0.5f)
    val secondaryAccentColor = dimens.neutral500
    val verticalAxisColor = dimens.neutral200
    val dashedLineBrushStartColor = colorWithAlpha(secondaryAccentColor, 0.0f)
    val dashedLineBrushEndColor = colorWithAlpha(secondaryAccentColor, 0.5f)
    val typography = ThemeLocals.typographyLocal.current
    val headline6 = typography.headline6
    val caption1 = typography.caption1

    // Keyed on the two colours, so the brush is rebuilt only when they change. It fades from fully
    // transparent secondary accent at the top to half alpha at the bottom.
    val dashedLineBrush = remember(dashedLineBrushStartColor, dashedLineBrushEndColor) {
        Brush.verticalGradient(
            listOf(
                Color(dashedLineBrushStartColor.value),
                Color(dashedLineBrushEndColor.value),
            ),
        )
    }

    // Decides how many BarItem and ChartLabel children are composed; a missing overview gives an
    // empty list.
    val bars = remember(data?.samples) {
        (data?.samples ?: emptyList()).toImmutableList()
    }

    val isLoading = remember(state) { state is UiState.LoadingState }

    // Heights of the placeholder bars while loading
    val samples = remember(data?.samples) { data?.samples ?: persistentListOf() }
    // One pulsing fraction per sample. Each slot owns a float state that an infinitely repeating
    // tween drives from 0 to 1 and back while loading. When isLoading turns false the effect is
    // cancelled and the value stays where it stopped, which becomes that bar's start height below.
    // All slots launch together, so the placeholders pulse in step.
    val loadingHeights = List(samples.size) {
        val loadingHeight = remember { mutableFloatStateOf(0f) }
        LaunchedEffect(isLoading) {
            if (isLoading) {
                animate(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(tween(), RepeatMode.Reverse),
                ) { value, _ ->
                    loadingHeight.floatValue = value
                }
            }
        }
        loadingHeight.floatValue
    }
    // Keyed on the list of current fractions, so a new state holding this frame's values is
    // created whenever any fraction changes.
    val loadingHeightsState = remember(loadingHeights, samples) {
        mutableStateOf(loadingHeights.toImmutableList())
    }

    // Recreated whenever a different data object arrives. The maximum falls back to 1 when data or
    // its yAxisMaximum is missing. Because this value keys the bar effects below, a new model
    // restarts every bar animation.
    val statisticsBarTransitionModel = remember(data) {
        mutableStateOf(
            StatisticsBarTransitionModel(
                samples = data?.samples ?: persistentListOf(),
                maximum = data?.yAxisMaximum ?: 1f
            )
        )
    }

    // Heights of the real bars, growing from the loading heights once loading is over
    val barHeights = List(statisticsBarTransitionModel.value.sampleCount) { index ->
        val barHeight = remember { mutableFloatStateOf(0f) }
        // A missing sample, when the index is out of range, leads to a target height of zero.
        val sample = remember(statisticsBarTransitionModel.value.samples, index) {
            statisticsBarTransitionModel.value.samples.getOrNull(index)
        }
        // The loading fraction of the same slot, as captured when the effect launches; a missing
        // slot starts from zero.
        val startHeight = remember(loadingHeightsState.value, index) {
            loadingHeightsState.value.getOrNull(index) ?: 0f
        }
        LaunchedEffect(isLoading, statisticsBarTransitionModel.value) {
            if (!isLoading) {
                val maximum = statisticsBarTransitionModel.value.maximum
                // The target is value divided by maximum, clamped to 0..1. For example, 45 with a
                // maximum of 60 gives 0.75, and 90 gives 1. A zero maximum or a missing sample
                // gives 0 instead of dividing by zero.
                val targetHeight = if (sample == null || maximum == 0f) {
                    0f
                } else {
                    (sample.value / maximum).coerceIn(0f, 1f)
                }
                // Runs with the default animation spec from the frozen placeholder fraction, so a
                // bar grows or shrinks from wherever its pulse stopped instead of jumping.
                animate(initialValue = startHeight, targetValue = targetHeight) { value, _ ->
                    barHeight.floatValue = value
                }
            }
        }
        barHeight.floatValue
    }
    val barHeightsState = remember(statisticsBarTransitionModel.value.samples, barHeights) {
        mutableStateOf(barHeights.toImmutableList())
    }

    // Picks the list the measure policy reads: placeholders while loading, real bars afterwards. A
    // new state object is made on every key change, and the policy is keyed on it, so the chart is
    // remeasured as the heights move.
    val displayedHeights = remember(isLoading, loadingHeightsState.value, barHeightsState.value) {
        mutableStateOf(if (isLoading) loadingHeightsState.value else barHeightsState.value)
    }

    // Holds the bar rectangles from the last placement pass. Their count sizes the tooltip list,
    // and their heights set how far each tooltip rises.
    val tooltipMeasures = remember {
        mutableStateOf(emptyList<NodeMeasureResult>().toImmutableList())
    }
    // Holds tooltip visibility and selection. Bar taps change selectedBarIndex, and a tap on the
    // chart background replaces the whole model with a freshly built default one.
    val tooltipTransitionModel = remember {
        mutableStateOf(WeeklyBarTooltipTransitionModel())
    }

    val configuration = tooltipTransitionModel.value
    val measures = tooltipMeasures.value
    val tooltipsHidden = remember(configuration.tooltipsHidden) { configuration.tooltipsHidden }
    // Hidden tooltips all get default models; otherwise each slot runs its own fade-and-rise
    // effect. The list has one entry per stored bar rectangle, so it stays empty until a layout
    // pass has stored them.
    val tooltips: ImmutableList<BarTooltipTransitionModel> = if (tooltipsHidden) {
        List(measures.size) { BarTooltipTransitionModel() }.toImmutableList()
    } else {
        val density = LocalDensity.current
        val spacing = remember(density) {
            // The gap between a bar's top and its tooltip, converted to whole pixels once per
            // density.
            with(density) { TooltipDimens.verticalOffset.toPx() }.roundToInt()
        }
        val selectedBarIndex = remember(configuration.selectedBarIndex) { configuration.selectedBarIndex }
        val selectionToggle = remember(configuration.selectionToggle) { configuration.selectionToggle }
        List(measures.size) { index ->
            val selectedMeasure = remember(selectedBarIndex, measures) {
                selectedBarIndex?.let { measures.getOrNull(it) }
            }
            // Tooltip sits above the selected bar
            val yOffset = remember(selectedMeasure, spacing) {
                -((selectedMeasure?.height ?: 0) + spacing)
            }
            // A tooltip is placed with its bottom on the bar's baseline, so lifting it by the full
            // bar height plus spacing puts it just above the bar. With a 120 px bar and 8 px
            // spacing, yOffset is -128. At animation value 0.5 the label is at alpha 0.5 and 64 px
            // up.
            val tooltip = remember { mutableStateOf(BarTooltipTransitionModel()) }
            // Keyed on selectionToggle as well as the index, so a new toggle value replays the
            // animation even when the selected bar stays the same.
            LaunchedEffect(selectedBarIndex, selectionToggle) {
                if (selectedBarIndex == index) {
                    animate(initialValue = 0f, targetValue = 1f) { value, _ ->
                        tooltip.value = BarTooltipTransitionModel(
                            alpha = value,
                            offset = IntOffset(0, (yOffset * value).roundToInt()),
                        )
                    }
                } else {
                    // Every slot other than the selected one snaps back to the default model
                    // without animating.
                    tooltip.value = BarTooltipTransitionModel()
                }
            }
            tooltip.value
        }.toImmutableList()
    }

    // The scale passed to each BarItem; it defaults to 1 when data has no maximum.
    val maximum = remember(data?.yAxisMaximum) { data?.yAxisMaximum ?: 1f }

    // Written only in the placement block. Both draw modifiers read it, and the next measure pass
    // reads its maxBarHeight.
    val measureResult = remember { mutableStateOf<BarChartMeasureResultModel?>(null) }

    val weeklyBarChartColorsModel = remember(
        accentColor,
        secondaryAccentColor,
        dashedLineBrush,
        verticalAxisColor,
    ) {
        // Eight positional colours. The draw code reads highlightColor, gridLineBrush, axisColor
        // and markerColor from the model.
        WeeklyChartColorsModel(
            accentColor,
            accentColor,
            secondaryAccentColor,
            dashedLineBrush,
            verticalAxisColor,
            secondaryAccentColor,
            verticalAxisColor,
            secondaryAccentColor,
        )
    }

    val weeklyBarChartTextStyles = remember(headline6, caption1) {
        // Headline and caption each fill two slots. The y axis uses titleLabel and secondaryLabel,
        // and the x axis uses primaryLabel and secondaryLabel.
        WeeklyChartTextStyles(headline6, caption1, headline6, caption1)
    }

    val textMeasurer = rememberTextMeasurer()

    val interactionSource = remember { MutableInteractionSource() }

    // Remembered once, so the clickable modifier always receives the same lambda instance.
    val onClick = remember<() -> Unit> {
        {
            tooltipTransitionModel.value = WeeklyBarTooltipTransitionModel()
        }
    }

    // With indication set to null, background taps show no visual feedback.
    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Children are emitted in a fixed order that the measure policy depends on: one BarItem
        // per sample first, then one ChartLabel per sample, but only when not loading.
        Layout(
            content = {
                bars.forEachIndexed { index, sample ->
                    BarItem(
                        sample,
                        state,
                        maximum,
                        onClick = {
                            val current = tooltipTransitionModel.value
                            tooltipTransitionModel.value = current.copy(
                                selectedBarIndex = if (current.selectedBarIndex == index || sample.value == 0f) {
                                    // Tapping the already selected bar, or a bar whose value is
                                    // zero, clears the selection; any other tap selects that bar.
                                    null
                                } else {
                                    index
                                },
                            )
                        },
                    )
                }

                if (!isLoading) {
                    // Each label takes its alpha and offset from the tooltip slot with the same
                    // index. Both are non-zero only for the selected bar, so every other label
                    // stays invisible at its resting position.
                    bars.forEachIndexed { index, sample ->
                        val tooltipAlpha = rememberTooltipAlpha(
                            tooltips,
                            index,
                            tooltipTransitionModel.value.selectedBarIndex,
                        )
                        val tooltipOffset = rememberTooltipOffset(
                            tooltips,
                            index,
                            tooltipTransitionModel.value.selectedBarIndex,
                        )
                        // Rounds to the nearest whole number, so 12.5 shows as 13 and 12.4 as 12.
                        val roundedValue = remember(sample.value) { sample.value.roundToInt() }
                        // The offset and graphicsLayer move and fade the label at placement and
                        // draw time without changing its measured size.
                        val labelModifier = Modifier
                            .offset { tooltipOffset }
                            .graphicsLayer { alpha = tooltipAlpha }
                        // The label text is a formatted string resource that takes the rounded
                        // value as its argument.
                        val label = stringResource(2132018541, roundedValue)
                        val labelColors = ThemeLocals.dimensLocal.current
                        ChartLabel(
                            label,
                            labelColors.neutral800,
                            labelColors.neutral0,
                            labelModifier,
                        )
                    }
                }
            },
            modifier = Modifier
                .matchParentSize()
                .drawBehind {
                    // Draws nothing until a placement pass has stored a result, and nothing at all
                    // while data is null.
                    val result = measureResult.value ?: return@drawBehind
                    if (!isLoading) {
                        // Highlights are full-height column backgrounds drawn first, so grid
                        // lines, the axis line and the bars appear over them. They are skipped
                        // while loading.
                        result.highlights.forEach { rect ->
                            if (rect != null) {
                                drawRect(
                                    weeklyBarChartColorsModel.highlightColor,
                                    topLeft = Offset(rect.x.toFloat(), rect.y.toFloat()),
                                    size = Size(rect.width.toFloat(), rect.height.toFloat()),
                                )
                            }
                        }
                    }
                    // Grid lines are drawn during loading too; the null entry for row 0 is
                    // skipped.
                    result.gridLines.forEach { rect ->
                        if (rect != null) {
                            drawRect(
                                weeklyBarChartColorsModel.gridLineBrush,
                                topLeft = Offset(rect.x.toFloat(), rect.y.toFloat()),
                                size = Size(rect.width.toFloat(), rect.height.toFloat()),
                            )
                        }
                    }
                    // A thin vertical rectangle at x equal to the y-axis width, marking the left
                    // edge of the plot area.
                    val axis = result.yAxisLine
                    drawRect(
                        weeklyBarChartColorsModel.axisColor,
                        topLeft = Offset(axis.x.toFloat(), axis.y.toFloat()),
                        size = Size(axis.width.toFloat(), axis.height.toFloat()),
                    )
                }
                .drawWithContent {
                    // Bars and tooltips are drawn first, so axis texts and markers appear over
                    // them.
                    drawContent()
                    val result = measureResult.value ?: return@drawWithContent
                    result.xAxis.forEach { item ->
                        drawText(
                            item.labelLayout,
                            topLeft = Offset(item.labelRect.x.toFloat(), item.labelRect.y.toFloat()),
                        )
                        drawText(
                            item.subLabelLayout,
                            topLeft = Offset(item.subLabelRect.x.toFloat(), item.subLabelRect.y.toFloat()),
                        )
                    }
                    result.yAxis.forEach { item ->
                        drawText(
                            item.layout,
                            topLeft = Offset(item.rect.x.toFloat(), item.rect.y.toFloat()),
                        )
                    }
                    // Markers sit over the bottoms of the bars and are hidden while loading.
                    if (!isLoading) {
                        result.markers.forEach { rect ->
                            if (rect != null) {
                                drawRect(
                                    weeklyBarChartColorsModel.markerColor,
                                    topLeft = Offset(rect.x.toFloat(), rect.y.toFloat()),
                                    size = Size(rect.width.toFloat(), rect.height.toFloat()),
                                )
                            }
                        }
                    }
                },
            measurePolicy = remember(data, textMeasurer, weeklyBarChartTextStyles, displayedHeights, bars) {
                // Runs in a MeasureScope, which supplies density and fontScale to the context. All
                // geometry is in whole pixels, derived from the maximum constraints.
                MeasurePolicy { measurables, constraints ->
                    val chartSize = IntSize(constraints.maxWidth, constraints.maxHeight)
                    val context = WeeklyBarChartMeasureContext(
                        density,
                        fontScale,
                        chartSize,
                        data,
                        textMeasurer,
                        weeklyBarChartTextStyles,
                    )
                    val result = if (data != null) {
                        with(context) {
                            val chartSamples = data.samples
                            val yAxisWidth = BarChartDimens.yAxisWidth
                            // The plot width is split evenly among the samples; coerceAtLeast(1)
                            // avoids dividing by zero when there are none. Example: 400 px wide, a
                            // 50 px y axis and 7 samples give (400 - 50) / 7 = 50 px per column,
                            // with integer division dropping any remainder.
                            val columnWidth = (chartSize.width - yAxisWidth.roundToPx()) / chartSamples.size.coerceAtLeast(1)
                            val yAxisLabels = data.yAxisLabels
                            val rowCount = yAxisLabels.size
                            val xAxisHeight = BarChartDimens.xAxisHeight
                            val chartHeight = chartSize.height - xAxisHeight.roundToPx()
                            // Divides the plot height by the label count minus half a row, so the
                            // title row's centre sits half a row down and the last row's centre
                            // lands on the baseline. Example: chartHeight 450 with 5 labels gives
                            // rows of 450 / 4.5 = 100 px. maxBarHeight is then 450 - 150 = 300, so
                            // a full bar's top reaches y 150, the second row's centre.
                            val rowHeight = (chartHeight.toFloat() / (rowCount.toFloat() - 0.5)).roundToInt()
                            val maxBarHeight = (chartHeight.toFloat() - rowHeight.toFloat() * 1.5).roundToInt()
                            val halfColumnWidth = columnWidth / 2
                            val barWidth = BarChartDimens.barWidth
                            // The left edge of the first bar, centred in its column. With 50 px
                            // columns, a 50 px y axis and a 10 px bar, this is 50 + 25 - 5 = 70,
                            // so bar i starts at 70 + 50 * i.
                            val barStart = yAxisWidth.roundToPx() + halfColumnWidth - barWidth.roundToPx() / 2

                            // Values above the maximum fill the whole bar height
                            val barRects = chartSamples.mapIndexed { index, sample ->
                                val yAxisMaximum = data.yAxisMaximum ?: Float.MAX_VALUE
                                // These heights feed tooltip rise and anchors, not the placed
                                // bars, which use the animated fractions. Values above a non-zero
                                // maximum fill the full height; others scale linearly, so 30 of 60
                                // with maxBarHeight 300 gives 150. A null maximum becomes
                                // Float.MAX_VALUE, which rounds every height to zero. Negative
                                // results clamp to zero.
                                val barHeight = if (sample.value > yAxisMaximum && sample.value != 0f && yAxisMaximum != 0f) {
                                    maxBarHeight
                                } else {
                                    (sample.value * maxBarHeight / (yAxisMaximum.takeIf { it != 0f } ?: 1f)).roundToInt()
                                }.coerceAtLeast(0)
                                // y is chartHeight, the baseline, so the rectangle records the
                                // bar's bottom edge; placement subtracts the child's height.
                                NodeMeasureResult(
                                    index * columnWidth + barStart,
                                    chartHeight,
                                    barWidth.roundToPx(),
                                    barHeight,
                                )
                            }.toImmutableList()

                            val lineThickness = BarChartDimens.lineThickness
                            val halfRowHeight = rowHeight * 0.5
                            val gridLineOffset = halfRowHeight.roundToInt()
                            // Lines sit at index * rowHeight plus half a row: 150, 250, 350 and
                            // 450 in the 100 px example. That puts them on the label centres, with
                            // the last one on the baseline. Row 0 holds the title label and gets
                            // no line.
                            val gridLines = List(yAxisLabels.size) { index ->
                                if (index != 0) {
                                    NodeMeasureResult(
                                        yAxisWidth.roundToPx(),
                                        index * rowHeight + gridLineOffset,
                                        (chartSize.width - yAxisWidth.roundToPx()).coerceAtLeast(0),
                                        lineThickness.roundToPx(),
                                    )
                                } else {
                                    null
                                }
                            }.toImmutableList()

                            // Runs from the top down to the chart height minus the bottom inset,
                            // clamped at zero.
                            val yAxisLine = NodeMeasureResult(
                                yAxisWidth.roundToPx(),
                                0,
                                lineThickness.roundToPx(),
                                (chartSize.height - BarChartDimens.yAxisBottomInset.roundToPx()).coerceAtLeast(0),
                            )

                            val xAxisStart = yAxisWidth.roundToPx()
                            val textStyles = context.textStyles
                            val xAxis = chartSamples.mapIndexed { index, sample ->
                                val labelWidth = columnWidth.coerceAtLeast(0)
                                // Only the x and y of these rectangles matter, because drawText
                                // uses just the top-left corner.
                                val labelHeight = xAxisHeight.roundToPx() / 2
                                val labelLayout = context.textMeasurer.measure(
                                    AnnotatedString(sample.label),
                                    textStyles.primaryLabel,
                                    density = context,
                                )
                                // columnEnd minus half of (label width + column width) equals the
                                // column centre minus half the label width. For column 50..100 and
                                // a 20 px label: 100 - 35 = 65, so the label spans 65..85 around
                                // the centre at 75.
                                val labelOffset = (labelLayout.size.width + columnWidth) / 2
                                val columnEnd = (index + 1) * columnWidth + xAxisStart
                                val labelTop = BarChartDimens.xAxisLabelTopPadding.roundToPx() + chartHeight
                                val labelRect = NodeMeasureResult(columnEnd - labelOffset, labelTop, labelWidth, labelHeight)
                                val subLabelLayout = context.textMeasurer.measure(
                                    AnnotatedString(sample.subLabel),
                                    textStyles.secondaryLabel,
                                    density = context,
                                )
                                // Centred the same way as the main label. Its top is also pushed
                                // down by its own height below subLabelTop.
                                val subLabelX = columnEnd - (subLabelLayout.size.width + columnWidth) / 2
                                val subLabelTop = BarChartDimens.xAxisSubLabelTopPadding.roundToPx() + chartHeight
                                val subLabelRect = NodeMeasureResult(
                                    subLabelX,
                                    subLabelLayout.size.height + subLabelTop,
                                    labelWidth,
                                    labelHeight,
                                )
                                XAxisResultModel(sample, labelRect, subLabelRect, labelLayout, subLabelLayout)
                            }.toImmutableList()

                            val labelCenterOffset = halfRowHeight.roundToInt()
                            val yAxis = yAxisLabels.mapIndexed { index, label ->
                                val labelWidth = yAxisWidth.roundToPx().coerceAtLeast(0)
                                // Only the first row, at the top of the axis, uses the title
                                // style.
                                val style = if (index == 0) textStyles.titleLabel else textStyles.secondaryLabel
                                val layout = context.textMeasurer.measure(
                                    AnnotatedString(label),
                                    style,
                                    density = context,
                                )
                                // Centres the text horizontally in the y-axis column and
                                // vertically on its row's centre line. With 100 px rows, 20 px
                                // tall text at index 2 is drawn at y 200 + 50 - 10 = 240.
                                val labelX = (labelWidth - layout.size.width) / 2
                                val labelY = index * rowHeight + labelCenterOffset - layout.size.height / 2
                                YAxisResultModel(label, NodeMeasureResult(labelX, labelY, labelWidth, rowHeight), layout)
                            }.toImmutableList()

                            // First bar anchors at its start, last at its end, others at the middle
                            val barAnchors = List(chartSamples.size) { index ->
                                val rect = barRects.getOrNull(index)
                                // The when branches are checked in order, so with a single sample
                                // index 0 matches first and anchors at the bar's start. Each
                                // anchor's y is the bar's baseline.
                                val anchorX = when (index) {
                                    0 -> rect?.x
                                    chartSamples.size - 1 -> rect?.let { it.x + it.width }
                                    else -> rect?.let { it.width / 2 + it.x }
                                }
                                NodeMeasureResult(anchorX ?: 0, rect?.y ?: 0, 0, 0)
                            }.toImmutableList()

                            val markerSize = BarChartDimens.markerSize
                            // Square markers, centred in their column like the bars, sit
                            // markerPadding above the baseline.
                            val markerTop = chartHeight - markerSize.roundToPx() - BarChartDimens.markerPadding.roundToPx()
                            val markerStart = yAxisWidth.roundToPx() + halfColumnWidth - markerSize.roundToPx() / 2
                            val markers = chartSamples.mapIndexed { index, sample ->
                                if (sample.hasMarker) {
                                    NodeMeasureResult(
                                        index * columnWidth + markerStart,
                                        markerTop,
                                        markerSize.roundToPx(),
                                        markerSize.roundToPx(),
                                    )
                                } else {
                                    null
                                }
                            }.toImmutableList()

                            // A highlight spans its whole column from the top to the full chart
                            // height, including the x-axis band.
                            val highlights = chartSamples.mapIndexed { index, sample ->
                                if (sample.isHighlighted) {
                                    NodeMeasureResult(
                                        index * columnWidth + yAxisWidth.roundToPx(),
                                        0,
                                        columnWidth.coerceAtLeast(0),
                                        chartSize.height.coerceAtLeast(0),
                                    )
                                } else {
                                    null
                                }
                            }.toImmutableList()

                            BarChartMeasureResultModel(
                                gridLines,
                                yAxisLine,
                                xAxis,
                                yAxis,
                                barRects,
                                barAnchors,
                                markers,
                                highlights,
                                maxBarHeight,
                            )
                        }
                    } else {
                        null
                    }

                    // The first measurables are the bars, the rest are the tooltips
                    val heights = displayedHeights.value
                    // Each bar gets a fixed height equal to its fraction times the maxBarHeight
                    // stored by the previous pass, with width left unconstrained. Before any
                    // result is stored, bars get zero height. Example: 0.75 with a stored 300
                    // gives a 225 px child.
                    val barPlaceables = measurables.subList(0, bars.size).mapIndexed { index, measurable ->
                        val height = heights.getOrNull(index) ?: 0f
                        val maxBarHeight = measureResult.value?.maxBarHeight ?: 0
                        measurable.measure(Constraints.fixedHeight((maxBarHeight * height).roundToInt()))
                    }
                    // The remaining measurables are the ChartLabels, present only when not
                    // loading. Each may take up to the full chart size.
                    val tooltipPlaceables = if (measurables.isNotEmpty() && bars.size <= measurables.size) {
                        measurables.subList(bars.size, measurables.size)
                    } else {
                        emptyList()
                    }.map { measurable ->
                        measurable.measure(
                            Constraints(
                                minWidth = 0,
                                maxWidth = constraints.maxWidth,
                                minHeight = 0,
                                maxHeight = constraints.maxHeight,
                            )
                        )
                    }

                    // Fills the maximum constraints. Writing both states here updates the draw
                    // modifiers and, on the next composition, the tooltip slots.
                    layout(constraints.maxWidth, constraints.maxHeight) {
                        measureResult.value = result
                        tooltipMeasures.value = result?.bars ?: persistentListOf()
                        barPlaceables.forEachIndexed { index, placeable ->
                            val rect = result?.bars?.getOrNull(index) ?: return@forEachIndexed
                            // The child's bottom sits on the baseline, so bars grow upward as
                            // their fixed height increases.
                            placeable.place(rect.x, rect.y - placeable.height)
                        }
                        tooltipPlaceables.forEachIndexed { index, placeable ->
                            val rect = result?.bars?.getOrNull(index) ?: return@forEachIndexed
                            // Tooltip i is centred horizontally on bar i with its bottom on the
                            // baseline; its offset modifier then lifts it above the bar.
                            placeable.place(rect.x + (rect.width - placeable.width) / 2, rect.y - placeable.height)
                        }
                    }
                }
            }
        )
    }
}

/**
 * Returns the animated alpha of the slot at index only when that index is the selected bar, and 0
 * otherwise or when the slot is missing. Keying on the current alpha makes it recompute on every
 * animation frame.
 */
@Composable
fun rememberTooltipAlpha(
    tooltips: ImmutableList<BarTooltipTransitionModel>,
    index: Int,
    selectedBarIndex: Int?,
): Float {
    val alpha = tooltips.getOrNull(index)?.alpha
    return remember(alpha, index, selectedBarIndex) {
        var tooltipAlpha = 0f
        if (selectedBarIndex != null && selectedBarIndex == index) {
            val tooltip = tooltips.getOrNull(index)
            if (tooltip != null) {
                tooltipAlpha = tooltip.alpha
            }
        }
        tooltipAlpha
    }
}

/**
 * Returns the animated offset of the slot at index only when that index is the selected bar, and
 * IntOffset.Zero otherwise or when the slot is missing. Keying on the current offset makes it
 * recompute on every animation frame.
 */
@Composable
fun rememberTooltipOffset(
    tooltips: ImmutableList<BarTooltipTransitionModel>,
    index: Int,
    selectedBarIndex: Int?,
): IntOffset {
    val offset = tooltips.getOrNull(index)?.offset
    return remember(offset, index, selectedBarIndex) {
        if (selectedBarIndex == null || selectedBarIndex != index) {
            IntOffset.Zero
        } else {
            tooltips.getOrNull(index)?.offset ?: IntOffset.Zero
        }
    }
}
