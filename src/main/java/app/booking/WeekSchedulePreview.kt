/*
 * Supplies a composable preview of a multi-day schedule: three sections titled Today, Tomorrow and
 * Friday. They are built once, kept across recompositions, and rendered through BookedClassSection
 * with the same width, background and vertical scroll as the single-day preview. Hand-built
 * lessons are mixed with lessons from ScheduleSamples. The action click handler here is
 * MappedLambda(0), which casts each clicked item to a lesson and returns Unit, so clicks have no
 * other effect.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.schedule.preview.ScheduleSamples
import booking2.BookedLessonUIModel as BookedLesson
import booking2.BookedLessonSectionUIModel as BookedLessonSection
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.theme2.ThemeLocals.LocalDimens
import app.ui.text.UiText

/**
 * Like the single-day preview, this is held as a composable function value so SchedulePreviews can
 * wrap it. It reads the theme background from LocalDimens.
 */
internal val WeekSchedulePreview: @Composable () -> Unit = {
    val sections: ImmutableList<BookedLessonSection> =
        remember {
            // remember keeps the random ids and the ScheduleSamples lessons from being rebuilt on
            // each recomposition. Today has a fully filled booked lesson and a cancelled one with
            // null subtitle and icon. Tomorrow puts a hand-built booked lesson between the two
            // ScheduleSamples lessons. Friday holds only those two ScheduleSamples lessons. The
            // explicit BookedLesson type argument on Tomorrow's list pins its element type to the
            // lesson model. Hand-built ids differ between preview runs but stay fixed within one.
            persistentListOf(
                BookedLessonSection(
                    lessons =
                        persistentListOf(
                            BookedLesson(
                                id = UUID.randomUUID().toString(),
                                title = UiText.GreetingState("BodyPump door Tom"),
                                subtitle = UiText.GreetingState("Check in tussen 8:30 am - 09:30 am"),
                                status = UiText.GreetingState("Booked"),
                                startTime = UiText.GreetingState("8:00 am"),
                                endTime = UiText.GreetingState("9:00 am"),
                                location = UiText.GreetingState("Voorbeeldstad Dorpsstraat"),
                                iconUrl =
                                    "https://staging.example/images" + "/scheduled_class/category/bigger/free_practise@3x.png",
                                isCancelled = false,
                            ),
                            BookedLesson(
                                id = UUID.randomUUID().toString(),
                                title = UiText.GreetingState("Vrij trainen"),
                                subtitle = null,
                                status = UiText.GreetingState("Cancelled"),
                                startTime = UiText.GreetingState("12:00 pm"),
                                endTime = UiText.GreetingState("1:00 pm"),
                                location = UiText.GreetingState("Voorbeeldstad Dorpsstraat"),
                                iconUrl = null,
                                isCancelled = true,
                            ),
                        ),
                    title = UiText.GreetingState("Today"),
                ),
                BookedLessonSection(
                    lessons =
                        persistentListOf<BookedLesson>(
                            ScheduleSamples.createBookedClassSample(),
                            BookedLesson(
                                id = UUID.randomUUID().toString(),
                                title = UiText.GreetingState("BBB by Anna"),
                                subtitle = UiText.GreetingState("Check in tussen 5:30 pm - 6:30 pm"),
                                status = UiText.GreetingState("Booked"),
                                startTime = UiText.GreetingState("6:00 pm"),
                                endTime = UiText.GreetingState("7:00 pm"),
                                location = UiText.GreetingState("Voorbeeldstad Kerkstraat"),
                                iconUrl =
                                    "https://staging.example/images" + "/scheduled_class/category/bigger/free_practise@3x.png",
                                isCancelled = false,
                            ),
                            ScheduleSamples.createCancelledClassSample(),
                        ),
                    title = UiText.GreetingState("Tomorrow"),
                ),
                BookedLessonSection(
                    lessons =
                        persistentListOf(
                            ScheduleSamples.createBookedClassSample(),
                            ScheduleSamples.createCancelledClassSample(),
                        ),
                    title = UiText.GreetingState("Friday"),
                ),
            )
        }
    BookedClassSection(
        sections = sections,
        {},
        onActionClick = MappedLambda(0),
        modifier =
            Modifier
                .fillMaxWidth()
                .background(LocalDimens.current.background)
                .verticalScroll(rememberScrollState()),
    )
}
