/*
 * Holds the two formatters WidgetController reads to turn a lesson into widget text.
 */
package app.widget

import app.date.formatting.DateLabelFormatter

class LessonStateMapper(
    val formatter: LessonTextFormatter,
    val imageLoader: DateLabelFormatter
) {

}
