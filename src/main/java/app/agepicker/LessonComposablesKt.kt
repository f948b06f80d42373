/*
 * Draws a lesson's date line with a status chip beside it. LessonTimeRow lays out the capitalized
 * date in a FlowRow. While the status is Cancelled, it animates the date's colour to red and draws
 * in a strikethrough, keeping the text's latest layout so the line drawer can measure it.
 * LessonStatusChip crossfades between statuses, picking background, border, text colour and an
 * optional check icon for each one.
 */
package app.agepicker

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import app.lifecycle2.text
import app.ui.text.UiText
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.model2.BookingStatus
import app.ui.modifier.UnderlineDrawWithCache
import nl.syrirel.app.R

@Composable
fun LessonStatusChip(
    status: BookingStatus,
    statusText: UiText,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The lambda's `it` is the status that child draws. During a transition, the outgoing and
    // incoming chips are both composed with different values of `it`.
    Crossfade(
        modifier = modifier,
        targetState = status,
        animationSpec = MotionTokens.standardTween(),
        label = "Crossfade Lesson Status",
    ) {
        // The remember has no key, but each crossfade child keeps one status value, so the icon
        // stays correct for that child. Only Booked gets the check icon.
        val icon = remember {
            if (it == BookingStatus.Booked) {
                R.drawable.ic_check
            } else {
                null
            }
        }

        val dimens = ThemeLocals.LocalDimens.current
        val shape = ThemeLocals.LocalShapes.current.shapeXs
        // Cancelled is matched by type while Booked and Planned are matched by equality. Both
        // whens are expressions without else, so a new status must get a branch here.
        val backgroundColor = when (it) {
            is BookingStatus.Cancelled -> dimens.red100
            BookingStatus.Booked -> dimens.green50
            BookingStatus.Planned -> Color.Transparent
        }
        val textBoxColor = when (it) {
            is BookingStatus.Cancelled -> dimens.red700
            BookingStatus.Booked -> dimens.green700
            BookingStatus.Planned -> dimens.neutral900
        }
        // Clip comes before background so the fill follows the shape. Padding comes last so the
        // content sits inside the border and the click area.
        Row(
            modifier = Modifier
                .clip(shape)
                .background(backgroundColor)
                .border(1.dp, textBoxColor, shape)
                .clickable(
                    enabled = status == BookingStatus.Planned,
                    onClick = onClick,
                )
                .padding(horizontal = Spacing.spacing4, vertical = Spacing.spacing2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = textBoxColor,
                )
            }
            androidx.compose.material3.Text(
                modifier = Modifier.padding(bottom = 1.dp),
                text = statusText.text().toUpperCase(Locale.current),
                color = textBoxColor,
                style = ThemeLocals.LocalTypography.current.labelMedium,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LessonTimeRow(
    status: BookingStatus,
    dateTime: UiText,
    statusText: UiText,
    enabled: Boolean,
    onChangeDate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing4, Alignment.CenterVertically),
    ) {
        // The state starts null. onTextLayout writes it, and the measureText lambda reads it at
        // draw time, after layout has run.
        var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
        val requestedCancelled = status is BookingStatus.Cancelled
        val dimens = ThemeLocals.LocalDimens.current
        val timeTextColor by animateColorAsState(
            targetValue = if (requestedCancelled) {
                dimens.red700
            } else {
                dimens.neutral900
            },
            animationSpec = MotionTokens.standardTween(MotionTokens.standardDuration),
            label = "Time Text Color",
        )
        val textDate = dateTime.text().capitalize(Locale.current)
        val lineColor = dimens.red700
        // The State object itself is handed to the drawer, rather than its value, so the animated
        // progress is read while drawing instead of forcing recomposition.
        val strikethroughProgress = animateFloatAsState(
            targetValue = if (requestedCancelled) 1.0f else 0.0f,
            animationSpec = MotionTokens.standardTween(MotionTokens.standardDuration),
            label = "Strikethrough Progress",
        )
        Text(
            text = textDate,
            modifier = Modifier.drawWithCache(
                remember(requestedCancelled, lineColor, strikethroughProgress) {
                    UnderlineDrawWithCache(
                        createUnderline = requestedCancelled,
                        measureText = { textLayoutResult },
                        lineColor = lineColor,
                        progressState = strikethroughProgress,
                    )
                }
            ),
            style = ThemeLocals.LocalTypography.current.bodySmall,
            onTextLayout = { textLayoutResult = it },
            color = timeTextColor
        )
        // For example, enabled with Planned returns here and shows only the date, while Booked or
        // Cancelled always show the chip. Because the chip is clickable only while Planned, a
        // clickable chip appears only when enabled is false.
        if (enabled && status == BookingStatus.Planned) return@FlowRow

        // onChangeDate becomes the chip's click handler.
        LessonStatusChip(status, statusText, onChangeDate)
    }
}
