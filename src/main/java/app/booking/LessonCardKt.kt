package app.booking

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lesson.components.BookingStatus
import app.lesson.components.eventCard
import booking2.BookedLessonUIModel as BookedLesson

/**
 * Displays a simplified lesson card in lists.
 *
 * @param lesson The lesson data to display.
 * @param onClick Callback invoked with the lesson when the card is clicked.
 * @param modifier The modifier to be applied to the card.
 */
@Composable
fun LessonCard(
    lesson: BookedLesson,
    onClick: (BookedLesson) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only isCancelled picks the status, so every lesson that is not cancelled shows as Booked.
    // The click is wrapped so the callback receives this lesson.
    eventCard(
        status = if (lesson.isCancelled) BookingStatus.Cancelled else BookingStatus.Booked,
        startTime = lesson.startTime,
        endTime = lesson.endTime,
        title = lesson.title,
        location = lesson.location,
        subtitle = lesson.subtitle,
        imageUrl = lesson.iconUrl,
        onClick = { onClick(lesson) },
        modifier = modifier,
    )
}
