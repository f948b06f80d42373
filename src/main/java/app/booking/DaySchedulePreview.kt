/*
 * Supplies a composable preview of a single day's schedule: one section titled Today holding three
 * sample lessons, two booked and one cancelled, rendered through BookedClassSection. The sample
 * data is built once and kept across recompositions. It is then passed to the section with
 * handlers that do nothing and a modifier that fills the width, paints the theme background and
 * scrolls vertically.
 */
package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import booking2.BookedLessonUIModel as BookedLesson
import booking2.BookedLessonSectionUIModel as BookedLessonSection
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.theme2.ThemeLocals.LocalDimens
import app.ui.text.UiText

/**
 * Held as a value of composable function type so SchedulePreviews can wrap it with
 * composableLambdaInstance. It takes no parameters and reads its background colour from
 * LocalDimens.
 */
internal val DaySchedulePreview: @Composable () -> Unit = {
    val sections: ImmutableList<BookedLessonSection> =
        remember {
            // Wrapped in remember so the random UUIDs are generated only once. Without it, every
            // recomposition would produce lessons with new ids. The middle lesson shows the
            // nullable and cancelled cases: subtitle and iconUrl are null and isCancelled is true.
            // The first and third lessons fill every field, so the preview holds both complete and
            // sparse rows. Ids differ between preview runs but stay fixed within one.
            persistentListOf(
                BookedLessonSection(
                    lessons =
                        persistentListOf(
                            BookedLesson(
                                id = UUID.randomUUID().toString(),
                                title = UiText.GreetingState("BodyPump door Tom"),
                                subtitle = UiText.GreetingState("Check in tussen 8:30 am - 9:30 am"),
                                status = UiText.GreetingState("Booked"),
                                startTime = UiText.GreetingState("8:00 am"),
                                endTime = UiText.GreetingState("9:00 am"),
                                location = UiText.GreetingState("Voorbeeldstad Dorpsstraat"),
                                iconUrl =
                                    "https://staging.example/images/" +
                                        "scheduled_class/category/bigger/" +
                                        "free_practise@3x.png",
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
                            BookedLesson(
                                id = UUID.randomUUID().toString(),
                                title = UiText.GreetingState("BBB by Anna"),
                                subtitle = UiText.GreetingState("Check in tussen 5:30 pm - 6:30 pm"),
                                status = UiText.GreetingState("Booked"),
                                startTime = UiText.GreetingState("6:00 pm"),
                                endTime = UiText.GreetingState("7:00 pm"),
                                location = UiText.GreetingState("Voorbeeldstad Kerkstraat"),
                                iconUrl =
                                    "https://staging.example/images/" +
                                        "scheduled_class/category/bigger/" +
                                        "free_practise@3x.png",
                                isCancelled = false,
                            ),
                        ),
                    title = UiText.GreetingState("Today"),
                ),
            )
        }
    BookedClassSection(
        sections = sections,
        {},
        onActionClick = NoOpLessonClickHandler(),
        modifier =
            Modifier
                .fillMaxWidth()
                .background(LocalDimens.current.background)
                .verticalScroll(rememberScrollState()),
    )
}
