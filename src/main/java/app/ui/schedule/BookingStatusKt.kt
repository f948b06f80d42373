/*
 * Draws a lesson's event card with a booking-status colour filling the strip to its left, and
 * animates that colour when the lesson's status changes. The colour lives in an Animatable that is
 * created once, retargeted by an effect keyed on status, and read during drawing through a State,
 * so each colour step repaints the card without recomposing it. Tapping the card passes the lesson
 * back through onClick.
 */
package app.ui.schedule

import androidx.compose.animation.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import app.home.ui.ShowBackgroundSpacer
import app.lesson.components.BookingStatus as LessonBookingStatus
import app.lesson.components.eventCard
import app.ui.model2.BookingStatus
import app.schedule.model.ClassUIModel
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.text.UiText

@Composable
fun BookingStatusBadge(
    onClick: (ClassUIModel) -> Unit,
    lesson: ClassUIModel,
    modifier: Modifier = Modifier
) {
    val status = lesson.status
    val red = ThemeLocals.dimensLocal.current.red700
    val booked = ThemeLocals.dimensLocal.current.green500
    // Only the first composition uses this initial colour, so the badge appears already coloured
    // instead of fading in; later status changes go through the effect below.
    val color = remember {
        val default = when (status) {
            BookingStatus.Booked -> booked
            is BookingStatus.Cancelled -> red
            BookingStatus.Planned -> Color.Transparent
        }
        Animatable(default)
    }
    // Restarts whenever status changes and cancels any animation still running; on first launch
    // the target equals the starting colour, so nothing visibly moves.
    LaunchedEffect(status) {
        when (status) {
            BookingStatus.Booked -> color.animateTo(booked)
            is BookingStatus.Cancelled -> color.animateTo(red)
            BookingStatus.Planned -> color.animateTo(Color.Transparent)
        }
    }
    // Reading this State inside the draw lambda ties only the draw phase to the animated colour.
    val state = color.asState()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        eventCard(
            status = when (status) {
                BookingStatus.Booked -> LessonBookingStatus.Booked
                is BookingStatus.Cancelled -> LessonBookingStatus.Cancelled
                // A lesson that is only planned (not booked) shows no card status and gets a transparent fill.
                BookingStatus.Planned -> LessonBookingStatus.None
            },
            startTime = remember(lesson.startTime) { UiText.Plain(lesson.startTime) },
            endTime = remember(lesson.endTime) { UiText.Plain(lesson.endTime) },
            title = remember(lesson.title) { UiText.Plain(lesson.title) },
            location = remember(lesson.subTitle) { UiText.Plain(lesson.subTitle) },
            subtitle = remember(lesson.availability) { lesson.availability?.let { UiText.Plain(it) } },
            imageUrl = lesson.typeBiggerIconUrl,
            onClick = {
                onClick(lesson)
            },
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent {
                    // The outline runs along the top to 20dp before 55% of the width, slopes down
                    // to a depth of 40dp at 20dp past that point, then follows the right edge, the
                    // bottom and the left edge. For a 300px-wide card at density 1 the top points
                    // are 0,0, then 145,0, then 185,40, then 300,40.
                    val p = Path()
                    p.moveTo(0.dp.toPx(), 0.dp.toPx())
                    p.lineTo(
                        this@drawWithContent.size.width * 0.55f - 20.dp.toPx(),
                        0.dp.toPx()
                    )
                    p.lineTo(
                        this@drawWithContent.size.width * 0.55f + 20.dp.toPx(),
                        40.dp.toPx()
                    )
                    p.lineTo(this@drawWithContent.size.width, 40.dp.toPx())
                    p.lineTo(this@drawWithContent.size.width, this@drawWithContent.size.height)
                    p.lineTo(0.dp.toPx(), this@drawWithContent.size.height)
                    p.lineTo(0.dp.toPx(), 0.dp.toPx())
                    rotate(0f) {
                        drawPath(
                            p,
                            state.value
                        )
                    }
                    // Content is drawn last, on its own ground, so the path fill shows only in the
                    // start padding beside it.
                    clipRect {
                        this@drawWithContent.drawContent()
                    }
                }
                .padding(start = Spacing.spacing24)
                .background(ThemeLocals.dimensLocal.current.background),
            isSubtitleHighlighted = lesson.shouldHighlightAvailability,
            showSubtitle = lesson.showAvailableSpots
        )
        // Uses the card's start padding so it lines up with the card's content rather than the
        // coloured strip, and sits at the bottom of the Box.
        ShowBackgroundSpacer(
            Modifier
                .fillMaxWidth()
                .padding(start = Spacing.spacing24)
                .align(Alignment.BottomStart)
        )
    }

}
