/*
 * Renders a tappable goal cell with a rounded background, a tinted check-mark icon that rotates
 * with the expand state, a one-line title centred on the icon row, and the goal body. A custom
 * measure policy measures the icon and the first time slot's title, then stores their bounds in
 * composition state. A draw-behind modifier reads those bounds to paint the title, until the body
 * reports a measured goal date. The body's edit action opens a goal dialog, and each dialog choice
 * goes to the analytics tracker before the caller's callback.
 */
package app.common.actions

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.R
import app.livedata.UiState
import app.performance.model.GoalDateMeasureResultUiModel
import app.performance.model.GoalTextLayout
import app.performance.model.WeeklyGoalCellUiModel
import app.theme2.ThemeLocals.LocalColors
import app.theme2.ThemeLocals.LocalShapes
import app.theme2.ThemeLocals.LocalTypography
import app.theme2.Spacing
import app.ui.geometry.Bounds
import app.ui.modifier.loadingPlaceholder
import app.ui2.LocalAnalyticsTracker
import app.weeklygoal.body.WeeklyGoalBody
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import performance.cell.ExpandState
import performance.model.PerformanceGoalOption
import performance.model.PerformanceItem

/**
 * Keeps only local state: the dialog flag, the selected time slot and the latest layout results.
 * The caller's arrowRotation goes to the body unchanged, while the icon uses its own animation.
 */
@Composable
fun ActionButton(
    performanceItem: PerformanceItem,
    options: ImmutableList<PerformanceGoalOption>,
    expandState: ExpandState,
    pageUiState: UiState,
    modifier: Modifier = Modifier,
    arrowRotation: State<Float>? = null,
    onClick: () -> Unit = {},
    onOptionSelected: (PerformanceGoalOption) -> Unit = {},
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val colorScheme = LocalColors.current
    val goalChartFirstColor = colorScheme.success500
    val goalChartSecondColor = colorScheme.neutral600
    val backgroundColor = colorScheme.background
    val shapeScheme = LocalShapes.current
    // Animates to 180 degrees with a default tween while expandState is Expanded, and back to 0
    // for any other state.
    val arrowDegree = animateFloatAsState(
        targetValue = if (expandState == ExpandState.Expanded) 180f else 0f,
        animationSpec = tween(),
    )
    // Rebuilt only when the success colour changes, so recompositions reuse the same filter.
    val chevronFilter = remember(goalChartFirstColor) {
        ColorFilter.tint(goalChartFirstColor)
    }

    val density = LocalDensity.current
    // Icon side in pixels, recomputed when density changes and read by the measure policy through
    // .value.
    val size = remember(density) { mutableStateOf(with(density) { ChevronSize.roundToPx() }) }
    val typographyScheme = LocalTypography.current
    val list = typographyScheme.body1
    val textMeasure = rememberTextMeasurer()

    // Written during placement and read in drawBehind, so drawing uses the bounds from the latest
    // layout pass. It stays null until the first layout.
    var measureResult by remember { mutableStateOf<WeeklyGoalCellUiModel?>(null) }
    // Set by the body's onGoalDateMeasured callback. Once it is non-null, the title is no longer
    // drawn here.
    var goalDateMeasureResult by remember { mutableStateOf<GoalDateMeasureResultUiModel?>(null) }

    // Keyed on performanceItem, so a new item resets the selection to its first time slot's data.
    // Other item kinds, or an empty slot list, give null, and the measure policy then skips the
    // title.
    val timeSlotState = remember(performanceItem) {
        val timeSlot = when (performanceItem) {
            is PerformanceItem.ViewItem -> performanceItem.timeSlots
            is PerformanceItem.CreateItem -> performanceItem.timeSlots
            else -> null
        }
        mutableStateOf(timeSlot?.firstOrNull()?.data)
    }
    val isEmptyItem = remember(performanceItem) { performanceItem is PerformanceItem.EmptyItem }

    // The click is enabled only while the page is in LoadingState and the item is not an
    // EmptyItem.
    val enabled = remember(pageUiState, isEmptyItem) {
        pageUiState is UiState.LoadingState && !isEmptyItem
    }
    // An EmptyItem hides the icon with alpha 0 but still measures and places it, so the title
    // bounds are computed the same way.
    val chevronAlpha =
        remember(isEmptyItem) { mutableFloatStateOf(if (isEmptyItem) 0f else 1f) }

    val interactionSource = remember { MutableInteractionSource() }
    // Tracks whether the goal dialog is shown. The body's edit action sets it, and dismiss or
    // confirm clears it.
    val isPressed = remember { mutableStateOf(false) }

    Box(modifier = modifier.clickable(
        enabled = enabled,
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick,
    )) {
        // Fills the Box behind the content. The loading placeholder is added only while the page
        // is in IdleState.
        Spacer(
            modifier = Modifier
                .background(color = backgroundColor, shape = shapeScheme.medium)
                .matchParentSize()
                .then(if (pageUiState is UiState.IdleState) Modifier.loadingPlaceholder() else Modifier),
        )
        Box(modifier = Modifier.padding(Spacing.spacing8, Spacing.spacing16)) {
            Layout(
                content = {
                    Image(
                        painter = painterResource(R.drawable.app_green_check_mark),
                        contentDescription = null,
                        modifier = Modifier.graphicsLayer {
                            // Reading rotation and alpha inside graphicsLayer lets animation
                            // frames update the layer without recomposing the Image.
                            rotationZ = arrowDegree.value
                            alpha = chevronAlpha.floatValue
                        },
                        colorFilter = chevronFilter,
                    )
                },
                modifier = Modifier
                    .height(ChevronSize)
                    .drawBehind {
                        // Draws nothing until a layout pass has produced title text.
                        val measuredText = measureResult?.text ?: return@drawBehind
                        if (goalDateMeasureResult != null) return@drawBehind
                        drawText(
                            textLayoutResult = measuredText.layoutResult,
                            color = goalChartSecondColor,
                            topLeft = Offset(
                                measuredText.bounds.x.toFloat(),
                                measuredText.bounds.y.toFloat(),
                            ),
                        )
                    },
                // Sizes the chevron to a square at the end and fits the selected title, centred, beside it.
                measurePolicy = remember(size, textMeasure, timeSlotState, list) {
                    // Reads size and timeSlotState inside measure, so a change to either triggers
                    // a remeasure even though the remembered policy object is reused.
                    MeasurePolicy { measurables, constraints ->
                        val chevronSize = size.value
                        // Forces the single child to an exact square of chevronSize pixels,
                        // whatever the incoming constraints.
                        val placeable = measurables.first().measure(
                            constraints.copy(
                                minWidth = chevronSize,
                                maxWidth = chevronSize,
                                minHeight = chevronSize,
                                maxHeight = chevronSize,
                            )
                        )
                        // The layout claims the full incoming max size and positions the icon and
                        // title inside it.
                        val layoutSize = IntSize(constraints.maxWidth, constraints.maxHeight)
                        val placeables = persistentListOf(placeable)
                        val overview = timeSlotState.value

                        // Places the icon at the right edge: x is the layout width minus the icon
                        // width, and y is 0. Both sides use the measured height, since the icon
                        // was measured square.
                        val chevron = placeables.lastOrNull()
                        val chevronBounds = chevron?.let {
                            Bounds(
                                layoutSize.width - it.measuredWidth,
                                0,
                                it.measuredHeight,
                                it.measuredHeight,
                            )
                        }
                        var text: GoalTextLayout? = null
                        if (overview != null && chevronBounds != null) {
                            // Reserves the icon's width on both sides, so centred text cannot
                            // reach the icon. For example, a 300px layout with a 24px icon gives
                            // 300 − 48 = 252. The value clamps to 0 when the layout is narrower
                            // than two icons.
                            val maxTextWidth = (layoutSize.width - chevronBounds.width * 2).coerceAtLeast(0)
                            val result = textMeasure.measure(
                                text = AnnotatedString(overview.title),
                                style = list,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                constraints = Constraints(
                                    maxWidth = maxTextWidth,
                                    maxHeight = chevronBounds.height,
                                ),
                            )
                            // Centres the text horizontally in the whole layout and vertically on
                            // the icon, using integer division. With a 300px layout, a 24px icon
                            // at y 0 and text of 100×20, x = 150 − 50 = 100 and y = 12 + 0 − 10 =
                            // 2.
                            val textBounds = Bounds(
                                layoutSize.width / 2 - result.size.width / 2,
                                chevronBounds.height / 2 + chevronBounds.y - result.size.height / 2,
                                result.size.width,
                                result.size.height,
                            )
                            text = GoalTextLayout(result, textBounds)
                        }
                        // chevronBounds is non-null here because the child list holds exactly one
                        // placeable. text stays null when no time slot is selected.
                        val cellModel = WeeklyGoalCellUiModel(chevronBounds, text)

                        layout(constraints.maxWidth, constraints.maxHeight) {
                            // Assigned inside the placement block, after measuring, so the next
                            // draw reads bounds that match this pass.
                            measureResult = cellModel
                            cellModel.chevronBounds?.let { placeable.place(it.x, it.y) }
                        }
                    }
                },
            )
            // Receives the same time slot as the title. Its goal-date measurement and edit clicks
            // feed back into this function's state.
            WeeklyGoalBody(
                performanceItem = performanceItem,
                overview = timeSlotState.value,
                uiState = pageUiState,
                expandState = expandState,
                modifier = Modifier.fillMaxSize(),
                arrowRotation = arrowRotation,
                onEditGoalClick = { isPressed.value = true },
                onGoalDateMeasured = { goalDateMeasureResult = it },
            )
        }
        // Composed only while the flag is set. The tracker is looked up here, so it is resolved
        // only when the dialog shows.
        if (isPressed.value) {
            val analyticsTracker = LocalAnalyticsTracker.current
            // Each handler records its analytics event first and then calls the caller's callback.
            // Selecting an option keeps the dialog open, while dismiss and confirm clear the flag
            // last.
            WeeklyGoalDialog(
                options = options,
                onOptionSelected = { option ->
                    analyticsTracker.trackGoalOptionSelected(option)
                    onOptionSelected(option)
                },
                onDismiss = {
                    analyticsTracker.trackGoalDialogDismissed()
                    onDismiss()
                    isPressed.value = false
                },
                onConfirm = {
                    analyticsTracker.trackGoalDialogConfirmed()
                    onConfirm()
                    isPressed.value = false
                },
            )
        }
    }
}
