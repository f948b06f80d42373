/*
 * Renders one page of a lesson pager by turning the lesson at the given index into a tappable
 * titled card. The card shows the lesson's title and background image, shows a warning while
 * booking is ongoing, and takes its body from LessonItemContent.
 */
package app.lesson4

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import lesson.previous.PreviousLessonUIModel
import lesson.previous.PreviousLessonSectionUIModel
import app.ui3.TitledTapCard
import app.lesson4.LessonItemContent
import app.ui.text.UiText
import nl.syrirel.app.R

@Composable
fun PagerScope.NormalLessonPagerContent(
    index: Int,
    lessons: PreviousLessonSectionUIModel,
    onLessonClick: (PreviousLessonUIModel) -> Unit,
) {
    // index must lie within lessons.lessons, because an out-of-range page index throws from the
    // list lookup.
    lessons.lessons[index].let { lesson ->
        TitledTapCard(
            title = UiText.GreetingState(lesson.title),
            backgroundUrl = lesson.imageUrl,
            showWarning = lesson.isBookingOngoing,
            onClick = { onLessonClick(lesson) },
            action = stringResource(R.string.res_0x7f140076_activity_feed_viewdetails)
        ) {
            // LessonItemContent is built from the lesson and invoked at once, so the card body is
            // emitted within this call.
            LessonItemContent(
                lesson = lesson
            )()
        }
    }
}
