/*
 * Renders a scrollable list of filter options whose width fits its content. FilterList emits one
 * ClickableFilterItem per filter, and each wraps a FilterItemRow that shows an optional icon, the
 * label and a CheckMark that fades with the model's isSelected. A tap only reports the tapped
 * model through onFilter. Which items show as checked comes entirely from the models passed in.
 */
package app.ui.schedule

import android.net.Uri
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.home.ui.BackgroundSpacer
import app.schedule.model.ScheduleFilterUIModel
import app.schedule.ui.ScheduleDimens
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import coil.request.ImageRequest
import image.ImageHelper
import kotlinx.collections.immutable.PersistentList

/**
 * The icon is always composed and only its alpha animates between 0 and 1. It therefore keeps its
 * slot in the row, and the label width does not shift when selection changes.
 */
@Composable
fun CheckMark(checked: Boolean, modifier: Modifier = Modifier) {
    val alpha by animateFloatAsState(
        targetValue = if (checked) 1f else 0f,
        animationSpec = MotionTokens.createTween(
            MotionTokens.slowestDuration
        ),
        label = "Check Fade",
    )
    Icon(
        painter  = painterResource(R.drawable.ic_check),
        contentDescription = null,
        modifier = modifier.graphicsLayer { this.alpha = alpha },
        tint = ThemeLocals.dimens.current.iconTint,
    )
}

@Composable
fun FilterItemRow(item: ScheduleFilterUIModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(start = Spacing.spacing16, end = Spacing.spacing8),
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a bigger icon URL the row starts directly with the label. With one, the URL is
        // parsed into a Uri and loaded with a crossfade.
        if (item.biggerIconUrl != null) {
            ImageHelper(
                resource = ImageRequest.Builder(LocalContext.current).data(Uri.parse(item.biggerIconUrl))
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.padding(vertical = Spacing.spacing8).clip(ThemeLocals.shapes.current.imageShape).size(
                    width = ScheduleDimens.iconSize,
                    height = ScheduleDimens.iconSize
                 ).background(ThemeLocals.dimens.current.imageBackground),
                scale = ContentScale.FillWidth
            )
        }
        Text(
            item.label,
            modifier = Modifier.weight(1f).padding(vertical = Spacing.spacing16),
            color = ThemeLocals.dimens.current.textColor,
            style = ThemeLocals.typography.current.labelStyle
        )
        CheckMark(item.isSelected)
    }
}

@Composable
fun ClickableFilterItem(
    onClick: () -> Unit,
    item: ScheduleFilterUIModel,
    selected: Boolean,
    modifier: Modifier = Modifier
) {

    // Remembered so that the clickable and the Spacer's indication share one interaction source
    // across recompositions. A new source each time would lose the press state.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Spacer(
            Modifier.matchParentSize()
                .indication(
                    interactionSource, indication,
                )
        )
        FilterItemRow(item)
    }
    // This spacer is emitted after the Box, in the caller's layout, not inside the clickable area.
    if(selected)
        BackgroundSpacer(Modifier.fillMaxWidth().padding(horizontal = Spacing.spacing8))
}

@Composable
fun FilterList(
    onFilter: (ScheduleFilterUIModel) -> Unit,
    filters: PersistentList<ScheduleFilterUIModel>,
    modifier: Modifier = Modifier,
) {
    // The column takes the width of its widest item
    Column(
        modifier.width(IntrinsicSize.Max).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        filters.forEachIndexed { index, filter ->
            ClickableFilterItem(
                onClick  = {
                    onFilter(filter)
                },
                item = filter,
                selected = index != filters.size - 1,
            )
        }
    }
}
