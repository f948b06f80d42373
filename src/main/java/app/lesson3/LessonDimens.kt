/*
 * Holds a fixed row height of 72 dp, used by InstructorRow.
 */
package app.lesson3

import androidx.compose.ui.unit.dp

object LessonDimens {
    val rowHeight = 72.dp
}
