package app.performance.history

import kotlinx.datetime.Clock as a_2
import app.date.formatting.DateLabelFormatter

class LessonTypeMapper(
        private val strings: StringResolver,
        private val dateFormatter: DateLabelFormatter,
        private val timeSource: a_2
)
