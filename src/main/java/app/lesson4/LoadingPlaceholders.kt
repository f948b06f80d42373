package app.lesson4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.modifier.backgroundWithShape
import app.compose.SquareColumnContainer
import app.error.ErrorCause
import app.theme2.Spacing
import lesson.previous.PreviousLessonUIModel
import lesson.previous.PreviousLessonSectionUIModel
import lesson.previous.VenueUIModel
import app.ui.text.UiText
import kotlinx.collections.immutable.toPersistentList

/**
 * Holds composable lambdas for the skeleton and preview content of the previous-lessons section.
 * The pager page lambda reuses the card skeleton, and the preview lambdas call
 * PreviousLessonsComposables with fixed sample data and callbacks that do nothing.
 */
object LoadingPlaceholders {

    // Two empty text lines shown while a lesson card is loading.
    val loadingCardLambda: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth(fraction = 0.3f)
                .backgroundWithShape()
        )
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth(fraction = 0.4f)
                .padding(top = Spacing.spacing4)
                .backgroundWithShape()
        )
    }

    /**
     * The page index is ignored, so every page of the pager shows the same loading card.
     */
    val loadingPagerLambda: @Composable PagerScope.(Int) -> Unit = { _ ->
        SquareColumnContainer.SquareColumn(
            content = loadingCardLambda,
        )
    }

    /**
     * The sample section is built inside remember, so the ten models are created once and kept
     * across recompositions.
     */
    val lessonListPreviewLambda: @Composable () -> Unit = {
        val section = remember {
            // Indexes run from 0 to 9, and the upcoming text is one more than the index: lesson 0
            // shows 1 lessons upcoming and lesson 9 shows 10.
            val lessons = (0 until 10).map { index ->
                PreviousLessonUIModel(
                    id = "lesson-$index",
                    title = "Lesson $index",
                    venue = VenueUIModel(
                        id = "venue-$index",
                        name = "Location $index",
                    ),
                    upcomingLessonAmount = UiText.GreetingState("${index + 1} lessons upcoming"),
                    imageUrl = "https://images.example/previews/lesson-preview.png?w=1200&q=80"
                )
            }
            // The list is converted to a persistent list for the section model, and showTooltip is
            // set to true.
            PreviousLessonSectionUIModel(
                lessons = lessons.toPersistentList(),
                showTooltip = true,
            )
        }
        PreviousLessonsComposables.lessonList(
            onLesson = {},
            onTooltipDismissed = {},
            section = section,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * Previews the lessons placeholder at full width.
     */
    val spacerPreviewLambda: @Composable () -> Unit = {
        PreviousLessonsComposables.lessonsPlaceholder(Modifier.fillMaxWidth())
    }

    /**
     * Previews the empty state for ErrorCause.Unknown with a retry callback that does nothing.
     */
    val errorPreviewLambda: @Composable () -> Unit = {
        PreviousLessonsComposables.showEmptyState(
            errorCause = ErrorCause.Unknown,
            onRetry = {},
        )
    }
}
