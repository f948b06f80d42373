/*
 * Declares the text a lesson screen needs: title, subtitle and time per lesson, fixed empty and
 * error labels, and a way to join two labels.
 */
package app.schedule3

import app.lesson2.Lesson

// Interface describing lesson label helpers.
interface LessonLabels {
    fun formatTitle(lesson: Lesson): String
    fun formatSubtitle(lesson: Lesson): String
    fun emptyLabel(): String
    fun errorLabel(): String
    fun formatTime(lesson: Lesson): String
    fun joinLabels(input: String, other: String): String
}
