/*
 * Wraps a LessonMapper that WidgetStateFetcher reaches through mapper.
 */
package app.widget2

import app.lesson.mapping.LessonMapper

internal class WidgetMapping(val mapper: LessonMapper)
