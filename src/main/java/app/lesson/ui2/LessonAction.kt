/*
 * Actions a lesson screen can send; only opening details carries an id.
 */
package app.lesson.ui2

internal sealed class LessonAction {
    data object OpenSchedule : LessonAction()
    data class OpenLessonDetails(val id: String) : LessonAction()
    data object OpenOutOfContractCTA : LessonAction()
}
