/*
 * Draws a horizontally scrolling row of schedule day tabs with an outline that marks a selected
 * day outside the contract. DayPicker owns one SelectorState and passes it to every row, so the
 * tiles, ripples, buttons and indicator all read the same items and itemSize. Two effects feed
 * that state: one restarts whenever the days list changes, and the other starts once and is given
 * draggingIndex to update. The drawing pass runs after the children have drawn and strokes the
 * outline over them. Button presses go back out through onDay.
 */
package app.ui.schedule

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.lifecycle2.rememberDpPx
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.schedule.model.ScheduleDayUIModel
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * Draws one DayTile per item in item order, each given the same itemSize from the shared state.
 */
@Composable
fun WeekRow(
    selectorState: SelectorState,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        for (item in selectorState.items) {
            DayTile(selectorState.itemSize, item)
        }
    }
}

@Composable
fun DayPicker(
    onDay: (day: ScheduleDayUIModel) -> Unit,
    days: PersistentList<ScheduleDayUIModel>,
    modifier: Modifier = Modifier,
) {
    // Remembered without keys, so the same state object survives recomposition and new days lists;
    // only what it holds changes.
    val selectorState = remember { SelectorState() }

    // Keyed on days as well, so a new list cancels the running effect and starts DaySelectorEffect
    // again with that list.
    LaunchedEffect(selectorState, days) {
        DaySelectorEffect(selectorState, days)
    }
    val selectedItem = selectorState.selectedItem
    // The underline is only visible for a selected day outside the contract
    val underlineColor =
        if (selectedItem != null && !selectedItem.day.isInContract && selectedItem.selected) {
            ThemeLocals.dimensLocal.current.backgroundNavigationTab
        } else {
            // Same color with zero alpha rather than a separate transparent color, so the fade
            // changes only alpha.
            ThemeLocals.dimensLocal.current.backgroundNavigationTab.copy(alpha = 0f)
        }
    val animatedColor: Color by animateColorAsState(
        targetValue = underlineColor,
        animationSpec = MotionTokens.createTween<Color>(
            AnimationConstants.animationDuration,
            easing = AnimationConstants.easing,
        ),
        label = "Line Color",
    )
    // -1 means there is no drag index; any value of 0 or more overrides the selected index when
    // the outline is placed.
    val draggingIndex = remember { mutableIntStateOf(-1) }
    // Keyed only on selectorState, so this runs once per state: the index follows the last
    // selected day outside the contract, where the underline fades out when a day inside is picked.
    LaunchedEffect(selectorState) {
        launchSelection(selectorState, draggingIndex)
    }
    // Corner radius r in pixels; the outline uses 4r for its height and top corners and is shifted
    // up by r once.
    val cornerRadius: Float = rememberDpPx(Spacing.spacing16)
    Box(
        modifier =
            Modifier
                .horizontalScroll(rememberScrollState())
                .drawWithContent {
                    // Children draw first, so the outline stroke lands on top of them.
                    drawContent()
                    // -1 when no item is selected.
                    val selectedIndex = selectorState.items.indexOfFirst { it.selected }
                    // Uses draggingIndex when it is 0 or more, otherwise the selected index; the
                    // result supplies left, right and top for the outline.
                    val xOffset = selectorState.getPosition(
                        index = if (draggingIndex.intValue >= 0) draggingIndex.intValue else selectedIndex,
                    )
                    // The rect is exactly 4r tall with 4r top corners, e.g. r = 10 px gives a 40
                    // px tall shape whose top is fully rounded and whose bottom corners are
                    // square.
                    val path =
                        Path().apply {
                            addRoundRect(
                                roundRect =
                                    RoundRect(
                                        left = xOffset.left,
                                        right = xOffset.right,
                                        bottom = xOffset.top + cornerRadius * 4,
                                        top = xOffset.top,
                                        topLeftCornerRadius =
                                            CornerRadius(cornerRadius * 4, cornerRadius * 4),
                                        topRightCornerRadius =
                                            CornerRadius(cornerRadius * 4, cornerRadius * 4),
                                        bottomLeftCornerRadius = CornerRadius.Zero,
                                        bottomRightCornerRadius = CornerRadius.Zero,
                                    ),
                            )
                        }
                    // Moves the outline up by one corner radius, so it starts r above the top
                    // returned by getPosition.
                    translate(0f, -cornerRadius) {
                        // Stroke only, 2 dp wide, so the animated color traces the outline instead
                        // of filling it.
                        drawPath(
                            path = path,
                            color = animatedColor,
                            style = Stroke(width = 2.dp.toPx()),
                        )
                    }
                }.then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // zIndex 4 puts the clickable buttons above the other Box children whatever their order,
        // so taps reach the buttons.
        DaySizedRow(
            onDay = onDay,
            selectorState = selectorState,
            modifier = Modifier.zIndex(4f),
        )
        // These three draw in declaration order beneath the buttons, all anchored at the top start
        // of the Box so they overlap.
        WeekRow(selectorState = selectorState)
        WeekRowAlt(selectorState = selectorState)
        TabIndicator(selectorState = selectorState)
    }
}

/**
 * Same layout as WeekRow with DayTileRipple in place of DayTile, so the two rows line up tile for
 * tile.
 */
@Composable
fun WeekRowAlt(
    selectorState: SelectorState,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        for (item in selectorState.items) {
            DayTileRipple(selectorState.itemSize, item)
        }
    }
}

@Composable
fun DaySizedRow(
    onDay: (day: ScheduleDayUIModel) -> Unit,
    selectorState: SelectorState,
    modifier: Modifier = Modifier,
) {
    // Captured here because onSizeChanged reports pixel sizes, which SizeChangeHandler needs
    // density to convert.
    val density = LocalDensity.current
    // selectableGroup marks the buttons as one group of selectable items for accessibility
    // services.
    Row(modifier = modifier.selectableGroup()) {
        for (item in selectorState.items) {
            // Each button calls onDay with its own item's day; sizeIn makes itemSize a minimum, so
            // a tile can still grow past it.
            DayTileButton(
                { onDay(item.day) },
                item,
                Modifier
                    .sizeIn(
                        minWidth = selectorState.itemSize.width,
                        minHeight = selectorState.itemSize.height,
                    // Reports the measured tab size in dp so all tabs share one size
                    ).onSizeChanged(SizeChangeHandler(density, selectorState)),
            )
        }
    }
}
