package booking2

import M7.b_2
import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
data class BookedLessonSectionUIModel(
    val title: UiText,
    val lessons: b_2<BookedLessonUIModel>,
)
