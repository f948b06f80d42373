package app.ui.schedule

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.theme2.MotionTokens
import app.theme2.ThemeLocals

/**
 * The bar along the bottom of the selected day's tile. It slides to the tile when another day is
 * picked, and fades out while the selected day is one inside the contract (that tile shows the
 * selection in its own text colour).
 */
@Composable
fun TabIndicator(selectorState: SelectorState, modifier: Modifier = Modifier) {
    val color = ThemeLocals.dimensLocal.current.backgroundNavigationTab
    val selected = selectorState.selectedItem
    val data = DayIndicatorData(
        tileWidth = selectorState.itemSize.width,
        selectedIndex = selectorState.items.indexOf(selected).coerceAtLeast(0),
        selectedDayTile = selected,
        indicatorColor = color,
        transparentColor = color.copy(alpha = 0f),
    )
    val offset by animateDpAsState(
        targetValue = data.computeOffset(),
        animationSpec = MotionTokens.createTween(AnimationConstants.animationDuration, easing = AnimationConstants.easing),
        label = "Indicator Offset",
    )
    val indicatorColor by animateColorAsState(
        targetValue = data.resolveIndicatorColor(),
        animationSpec = MotionTokens.createTween(AnimationConstants.animationDuration, easing = AnimationConstants.easing),
        label = "Indicator Color",
    )
    Box(
        modifier = modifier
            .offset(x = offset, y = selectorState.itemSize.height - IndicatorHeight)
            .size(width = selectorState.itemSize.width, height = IndicatorHeight)
            .shadow(data.resolveElevation())
            .background(indicatorColor),
    )
}

private val IndicatorHeight = 2.dp
