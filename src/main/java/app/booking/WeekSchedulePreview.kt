package app.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.schedule.preview.ScheduleSamples
import booking2.BookedLesson
import booking2.BookedLessonSection
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.LocalDimens
import app.ui.text.UiText

/**
 * Preview of several days: "Today", "Tomorrow" and "Friday", each under its own header. It mixes
 * hand-built lessons with lessons from ScheduleSamples. Clicks go to MappedLambda with index 0,
 * which only casts the lesson and returns Unit.
 */
internal val WeekSchedulePreview: @Composable () -> Unit = {
    val sections: ImmutableList<BookedLessonSection> =
        remember {
            // Held in remember so the random ids and the sample lessons are created once rather
            // than on every recomposition. "Today" holds a booked lesson and a cancelled one with
            // null timeDisplay and null imageUrl. The two later sections each create their own
            // booked and cancelled samples.
            persistentListOf(
                BookedLessonSection(
                    lessons =
                        persistentListOf(
                            BookedLesson(
                                id = UUID.randomUUID().toString(),
                                title = UiText.GreetingState("BodyPump door Tom"),
                                timeDisplay = UiText.GreetingState("Check in tussen 8:30 am - 09:30 am"),
                                status = UiText.GreetingState("Booked"),
                                timeStart = UiText.GreetingState("8:00 am"),
                                timeEnd = UiText.GreetingState("9:00 am"),
                                studio = UiText.GreetingState("Voorbeeldstad Dorpsstraat"),
                                imageUrl =
                                    "https://staging.example/images" + "/scheduled_class/category/bigger/free_practise@3x.png",
                                isCancelled = false,
                            ),
                            BookedLesson(
                                id = UUID.randomUUID().toString(),
                                title = UiText.GreetingState("Vrij trainen"),
                                timeDisplay = null,
                                status = UiText.GreetingState("Cancelled"),
                                timeStart = UiText.GreetingState("12:00 pm"),
                                timeEnd = UiText.GreetingState("1:00 pm"),
                                studio = UiText.GreetingState("Voorbeeldstad Dorpsstraat"),
                                imageUrl = null,
                                isCancelled = true,
                            ),
                        ),
                    dateHeader = UiText.GreetingState("Today"),
                ),
                BookedLessonSection(
                    lessons =
                        persistentListOf<BookedLesson>(
                            ScheduleSamples.createBookedClassSample(),
                            BookedLesson(
                                id = UUID.randomUUID().toString(),
                                title = UiText.GreetingState("BBB by Anna"),
                                timeDisplay = UiText.GreetingState("Check in tussen 5:30 pm - 6:30 pm"),
                                status = UiText.GreetingState("Booked"),
                                timeStart = UiText.GreetingState("6:00 pm"),
                                timeEnd = UiText.GreetingState("7:00 pm"),
                                studio = UiText.GreetingState("Voorbeeldstad Kerkstraat"),
                                imageUrl =
                                    "https://staging.example/images" + "/scheduled_class/category/bigger/free_practise@3x.png",
                                isCancelled = false,
                            ),
                            ScheduleSamples.createCancelledClassSample(),
                        ),
                    dateHeader = UiText.GreetingState("Tomorrow"),
                ),
                BookedLessonSection(
                    lessons =
                        persistentListOf(
                            ScheduleSamples.createBookedClassSample(),
                            ScheduleSamples.createCancelledClassSample(),
                        ),
                    dateHeader = UiText.GreetingState("Friday"),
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
