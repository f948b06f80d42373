/*
 * Lays out a row of vertical bars, one for each entry whose hour falls in ChartRanges.hourRange,
 * each with its viewHour label below. BarChart holds one animated height factor, which moves from
 * 0 to 1 once the row has been placed and attached. Each BarItem gets a lambda that multiplies
 * that factor by its entry's value. BarItem animates its label and bar colors from the highlight
 * and default flags, then passes the resulting fraction and color state to BarBackgroundDrawer,
 * which paints the bar behind a spacer.
 */
package app.chart2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.graph.GraphEntryUiModel
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.theme2.ThemeLocals.LocalColors
import app.theme2.ThemeLocals.LocalTypography
import app.theme2.MotionTokens
import app.theme2.Spacing

@Composable
fun BarChart(
    data: PersistentList<GraphEntryUiModel>,
    modifier: Modifier = Modifier,
) {
    val animationTrigger = remember { mutableStateOf(false) }
    val isInPreview = LocalInspectionMode.current
    // In inspection mode the target is 1 from the start, so previews show full-height bars without
    // waiting for placement.
    val heightBlock = animateFloatAsState(
        targetValue = if (!animationTrigger.value && !isInPreview) 0F else 1F,
        animationSpec = MotionTokens.createTween(),
        label = "heightBlock"
    )
    Row(
        modifier = modifier.onPlaced { coordinates ->
            if (coordinates.isAttached) {
                // Setting the trigger after placement switches the target to 1 and starts the grow
                // animation. Nothing here sets it back to false.
                animationTrigger.value = true
            }
        },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        for (entry in data) {
            // Entries outside the hour range are skipped entirely, so they take no slot in the
            // row.
            if (entry.hourOfDay !in ChartRanges.hourRange) continue
            // The lambda reads heightBlock.value each time it is called. For example, factor 0.5
            // and value 0.8 give 0.4, and a null value gives 0.
            val barAction = remember(entry, heightBlock) {
                { heightBlock.value * (entry.value ?: 0f) }
            }
            // Entries with no value get the muted label color, whatever their highlight flag.
            val isDefault = entry.value == null
            BarItem(
                entry.viewHour,
                barAction,
                isDefault,
                entry.highlight,
                Modifier
                    .fillMaxHeight()
                    .weight(1F)
            )
        }
    }
}

@Composable
fun BarItem(
    number: Int,
    heightFractionCtor: () -> Float,
    isDefault: Boolean,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier
) {
    val barPadding = Spacing.spacing0
    val colors = LocalColors.current
    val textColor = animateColorAsState(
        targetValue = if (isDefault) colors.muted
        else if (isHighlighted) colors.highlightColor
        else colors.content,
        label = "textColor"
    )
    val textWeight = if (isHighlighted) FontWeight.Bold else FontWeight.SemiBold
    val barColor = animateColorAsState(
        targetValue = if (isHighlighted) colors.accent
        else colors.muted,
        label = "barColor"
    )
    // Calling the lambda during composition reads the animated factor here, so each step of the
    // animation recomposes this item.
    val fraction = heightFractionCtor()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            Modifier
                .weight(1F)
                .width(Spacing.spacing8)
                .drawBehind(
                    remember(fraction, barColor) {
                        BarBackgroundDrawer(fraction, barColor)
                    }
                )
        )
        Text(
            text = "$number",
            color = textColor.value,
            fontWeight = textWeight,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.label,
        )
    }
}
