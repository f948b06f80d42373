/*
 * Groups composable lambdas for the popular-lessons UI: loading placeholders and previews. The
 * placeholder pieces nest, so a pager page builds a LessonCardLoading whose content is the two-row
 * text placeholder. Each of the three previews calls PopularLessonsStateContent with a different
 * lesson state: success, loading or error. All three pass initialUiState() as the booking state
 * and a full-width modifier with the theme background.
 */
package app.explore.series

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.error.ErrorCause
import app.lesson.card.LessonCardLoading
import app.lesson.ui2.PopularLessonUiModel
import uistate.UiState
import app.state.initialUiState
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.modifier.backgroundWithShape
import java.util.UUID
import kotlinx.collections.immutable.persistentListOf

object LessonComposables {

    // Two empty text rows used as loading placeholders inside a lesson card
    val lessonCardLoadingLambda: @Composable ColumnScope.() -> Unit = {
        Text(text = "", modifier = Modifier.fillMaxWidth(0.3f).backgroundWithShape(null))
        Text(
            text = "",
            modifier = Modifier.fillMaxWidth(0.4f).padding(top = Spacing.small).backgroundWithShape(null)
        )
    }

    /**
     * Every page gets the same placeholder card, because the page index is ignored. A pager of any
     * size shows identical loading cards.
     */
    val loadingLessonPagerLambda: @Composable PagerScope.(Int) -> Unit = { _ ->
        LessonCardLoading(content = lessonCardLoadingLambda)
    }

    /**
     * Previews a loaded list of five sample lessons. The first and fourth share an image URL, but
     * their ids differ because each id is a fresh random UUID.
     */
    val lessonListPreview: @Composable () -> Unit = {
        val state = remember {
            // The ids come from UUID.randomUUID(), so the state is wrapped in remember.
            // Recomposition then reuses the same list and ids instead of building a new list with
            // new ids each time.
            UiState.Success(
                persistentListOf(
                    PopularLessonUiModel(
                        UUID.randomUUID().toString(),
                        UiText.GreetingState("Title here"),
                        UiText.GreetingState("Today at 12:00 PM"),
                        UiText.GreetingState("Dordrecht"),
                        "https://media.example/Api/v2/Files/File/416853/BE1193C2BE97F8ECFD9F10DCCD2A52008E6F6E6C7C0D6475BD34099BB4FF1B13"
                    ),
                    PopularLessonUiModel(
                        UUID.randomUUID().toString(),
                        UiText.GreetingState("Title here"),
                        UiText.GreetingState("Today at 12:00 PM"),
                        UiText.GreetingState("Dordrecht"),
                        "https://media.example/Api/v2/Files/File/416887/3392F211712B7D1206D3D7266285745ECDE6EA458A9D253A1631859D6FCD6F24"
                    ),
                    PopularLessonUiModel(
                        UUID.randomUUID().toString(),
                        UiText.GreetingState("Title here"),
                        UiText.GreetingState("Today at 12:00 PM"),
                        UiText.GreetingState("Dordrecht"),
                        "https://media.example/Api/v2/Files/File/416808/A63356644E015178B743DE75B03D17F15BC0D1AF9662DA69245509BD15ED44CB"
                    ),
                    PopularLessonUiModel(
                        UUID.randomUUID().toString(),
                        UiText.GreetingState("Title here"),
                        UiText.GreetingState("Today at 12:00 PM"),
                        UiText.GreetingState("Dordrecht"),
                        "https://media.example/Api/v2/Files/File/416853/BE1193C2BE97F8ECFD9F10DCCD2A52008E6F6E6C7C0D6475BD34099BB4FF1B13"
                    ),
                    PopularLessonUiModel(
                        UUID.randomUUID().toString(),
                        UiText.GreetingState("Title here"),
                        UiText.GreetingState("Today at 12:00 PM"),
                        UiText.GreetingState("Dordrecht"),
                        "https://media.example/Api/v2/Files/File/416923/F3FA6AE86B7305EFF571811E4FDAB39A72FBB84ACC329B744EA8B8D19E5A21D0"
                    )
                )
            )
        }
        PopularLessonsComposables.PopularLessonsStateContent(
            state,
            initialUiState(),
            {},
            {},
            {},
            {},
            Modifier.fillMaxWidth().background(ThemeLocals.LocalColors.current.background)
        )
    }

    /**
     * Despite its name, this preview shows the Loading state, not an empty success list.
     * UiState.Loading needs no construction, so it is not wrapped in remember.
     */
    val lessonListEmptyPreview: @Composable () -> Unit = {
        PopularLessonsComposables.PopularLessonsStateContent(
            UiState.Loading,
            initialUiState(),
            {},
            {},
            {},
            {},
            Modifier.fillMaxWidth().background(ThemeLocals.LocalColors.current.background)
        )
    }

    /**
     * Previews the error branch with ErrorCause.Unknown. Here the lesson-click callback is an
     * IgnoreLessonAction instead of an empty lambda, and the other callbacks remain no-ops.
     */
    val lessonListUnknownPreview: @Composable () -> Unit = {
        val state = remember { UiState.Error(ErrorCause.Unknown) }
        PopularLessonsComposables.PopularLessonsStateContent(
            state,
            initialUiState(),
            IgnoreLessonAction(),
            {},
            {},
            {},
            Modifier.fillMaxWidth().background(ThemeLocals.LocalColors.current.background)
        )
    }
}
