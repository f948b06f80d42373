/*
 * Renders one selectable lesson card and its two text rows. SelectableLesson turns the selection
 * flag and the lesson's booked and full flags into a LessonStatus2, crossfades between status
 * styles, and takes border, background and text colours for that status from theme locals. It
 * stacks LessonLabel, with date and instructor, above AxisValueRow, with the time range and
 * availability. Each row is laid out by a TwoPaneLayout driven by the TwoPaneState the caller
 * passes for that row. The caller owns selection: a click only reports the item through onSelect,
 * so the card changes only when the caller passes a new isSelected.
 */
package app.lesson.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import option.OptionItem
import nl.syrirel.app.R
import app.lifecycle2.textFor
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals
import twopane.TwoPaneLayout
import twopane.TwoPaneState
import app.ui.schedule.HashCombiner
import lesson.model.AlternativeLessonUIModel
import dorlalia.LessonStatus2
import dorlalia.textColorFor

/**
 * Clicks have no ripple because indication is null. The onClick lambda is remembered with onSelect
 * and selectableLesson as keys, so it is rebuilt only when either of them changes. The click is
 * enabled only when the lesson is neither booked nor full.
 */
@Composable
fun SelectableLesson(
    topDynamicAxisState: TwoPaneState,
    bottomDynamicAxisState: TwoPaneState,
    selectableLesson: OptionItem.Selectable<AlternativeLessonUIModel>,
    onSelect: (OptionItem.Selectable<AlternativeLessonUIModel>) -> Unit,
    modifier: Modifier = Modifier
) {
    val lesson = selectableLesson.data

    // Selection takes precedence over the booked and full flags
    val state = when {
        // Example: isSelected true with isBooked true resolves to Selected, so the card is styled
        // as selected even though its click is disabled by the booked flag.
        selectableLesson.isSelected -> {
            LessonStatus2.Selected
        }

        lesson.isBooked -> {
            LessonStatus2.Booked
        }

        lesson.isFull -> {
            LessonStatus2.Full
        }

        else -> {
            LessonStatus2.Default
        }
    }
    // This comes from the outer state, so during a crossfade both the outgoing and the incoming
    // frame use the new boldness, while their colours follow each frame's own state.
    val isSelected = state == LessonStatus2.Selected

    // Crossfade keeps the old content composed while it fades to the new one. The lambda's state
    // parameter shadows the outer value, so each frame is styled for the status it stands for.
    Crossfade(
        targetState = state,
        label = "CrossFade",
    ) { state ->
        modifier
            .clip(ThemeLocals.shapesLocal.current.shapeSm)
            .border(
                width = Spacing.spacing1,
                color = when (state) {
                    // Default and Full share the outline border, so the user can tell them apart
                    // only by background and text colour.
                    LessonStatus2.Default -> ThemeLocals.dimensLocal.current.outline
                    LessonStatus2.Selected -> ThemeLocals.dimensLocal.current.onSurface
                    LessonStatus2.Booked -> ThemeLocals.dimensLocal.current.primary
                    LessonStatus2.Full -> ThemeLocals.dimensLocal.current.outline
                },
                shape = ThemeLocals.shapesLocal.current.shapeSm,
            )
            .selectable(
                selected = selectableLesson.isSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !lesson.isBooked && !lesson.isFull,
                onClick = remember(
                    onSelect,
                    selectableLesson,
                ) {
                    { onSelect(selectableLesson) }
                },
            )
            .background(
                color = when (state) {
                    // The background comes after clip and selectable, so it is clipped to shapeSm.
                    // The padding that follows insets the content but not the coloured area.
                    LessonStatus2.Default -> ThemeLocals.dimensLocal.current.surface
                    LessonStatus2.Selected -> ThemeLocals.dimensLocal.current.surfaceVariant
                    LessonStatus2.Booked -> ThemeLocals.dimensLocal.current.secondary
                    LessonStatus2.Full -> ThemeLocals.dimensLocal.current.tertiary
                },
            )
            .padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing8)
            .let {
                // let hands the whole modifier chain to the Column, so clip, border, selection,
                // background and padding all apply to the Column itself.
                Column (
                    verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
                    horizontalAlignment = Alignment.Start,
                    modifier = it,
                ) {
                    // Both rows get textColorFor(state) as their main colour, so the date,
                    // instructor and time texts share one colour for each status.
                    LessonLabel(
                        dynamicAxisState = topDynamicAxisState,
                        color = textColorFor(state),
                        bold = isSelected,
                        date = lesson.date,
                        instructor = lesson.instructor,
                    )
                    AxisValueRow(
                        dynamicAxisState = bottomDynamicAxisState,
                        start = textColorFor(state),
                        end = when (state) {
                            // Only the icon tint in AxisValueRow uses this end colour; the
                            // availability text itself uses the start colour.
                            LessonStatus2.Default -> ThemeLocals.dimensLocal.current.onSurfaceVariant
                            LessonStatus2.Selected -> ThemeLocals.dimensLocal.current.onSurface
                            LessonStatus2.Booked -> ThemeLocals.dimensLocal.current.onPrimary
                            LessonStatus2.Full -> ThemeLocals.dimensLocal.current.onSurfaceVariant
                        },
                        bold = isSelected,
                        isBooked = lesson.isBooked,
                        startTime = lesson.startTime,
                        endTime = lesson.endTime,
                        availability = lesson.availability,
                    )
                }
            }
    }
}

/**
 * Lays out the date and the instructor name as the two slots of a TwoPaneLayout, in the same
 * colour and weight. capitalize uses the current locale, so the case rule for the date's first
 * letter follows the device language.
 */
@Composable
fun LessonLabel(
    dynamicAxisState: TwoPaneState,
    color: Color,
    bold: Boolean,
    date: UiText,
    instructor: UiText,
    modifier: Modifier = Modifier,
) {
    TwoPaneLayout(
        slotOne = {
            Text(
                text = textFor(date).capitalize(Locale.current),
                color = color,
                fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
                style = ThemeLocals.typographyLocal.current.bodyMedium,
            )
        },
        slotTwo = {
            Text(
                text = textFor(instructor),
                color = color,
                fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
                style = ThemeLocals.typographyLocal.current.bodyMedium,
            )
        },
        modifier = modifier.fillMaxWidth(),
        state = dynamicAxisState,
        horizontalGap = Spacing.spacing8,
        verticalGap = Spacing.spacing4,
    )
}

/**
 * Shows the start and end time passed to HashCombiner.join with " - " between them. When there is
 * text to show, it adds an availability slot with an icon.
 */
@Composable
fun AxisValueRow(
    dynamicAxisState: TwoPaneState,
    start: Color,
    end: Color,
    bold: Boolean,
    isBooked: Boolean,
    startTime: UiText,
    endTime: UiText,
    availability: String?,
    modifier: Modifier = Modifier,
) {
    // A booked lesson shows a fixed label instead of its availability
    val availabilityOrFull =
        if (isBooked) stringResource(R.string.lesson_selector_full).toUpperCase(
            Locale.current,
        ) else availability
    // This is null only when the lesson is not booked and has no availability string. In that case
    // the row shows only a full-width time text, with no icon and no TwoPaneLayout.
    if (availabilityOrFull != null) {
        // dynamicAxisState comes from the caller, and the gaps are the same as in LessonLabel: 8
        // dp horizontal and 4 dp vertical.
        TwoPaneLayout(
            slotOne = {
                Text(
                    text = HashCombiner.join(
                        textFor(startTime),
                        " - ",
                        textFor(endTime),
                    ),
                    color = start,
                    fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
                    style = ThemeLocals.typographyLocal.current.bodyMedium,
                )
            },
            slotTwo = {
                val icon = if (isBooked) {
                    // Booked lessons get the lock image and all others the graduation cap. The
                    // icon is 16 dp, tinted with end, and has no content description.
                    painterResource(id = R.drawable.image_lock)
                } else {
                    painterResource(id = R.drawable.image_graduation_cap_fill)
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Spacing.spacing4)
                ) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = end,
                    )
                    // The weight is SemiBold unless the card is neither selected nor booked. For
                    // example, bold false with isBooked true still gives SemiBold, while the time
                    // text in slotOne follows bold alone.
                    Text(
                        text = availabilityOrFull,
                        color = start,
                        fontWeight = if (!bold && !isBooked) FontWeight.Normal else FontWeight.SemiBold,
                        style = ThemeLocals.typographyLocal.current.bodyMedium,
                    )
                }
            },
            modifier = modifier.fillMaxWidth(),
            state = dynamicAxisState,
            horizontalGap = Spacing.spacing8,
            verticalGap = Spacing.spacing4,
        )
    } else {
        // Uses the same join, colour and weight as slotOne above. It takes the caller's modifier
        // directly because no TwoPaneLayout wraps it.
        Text(
            text = HashCombiner.join(
                textFor(startTime),
                " - ",
                textFor(endTime),
            ),
            color = start,
            fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
            style = ThemeLocals.typographyLocal.current.bodyMedium,
            modifier = modifier.fillMaxWidth(),
        )
    }
}
