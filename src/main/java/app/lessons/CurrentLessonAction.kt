/*
 * Defines actions for the current lesson; Close is the only one.
 */
package app.lessons

sealed class CurrentLessonAction {
    data object Close : CurrentLessonAction()
}
