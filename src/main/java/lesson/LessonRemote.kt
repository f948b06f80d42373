package lesson

import app.lesson2.Lesson

interface LessonRemote {

    fun observeLessons(
        organizationId: String
    ): V7.g<Lesson?>

    fun observeLessonsFor(
        categoryId: String,
        accessId: String
    ): W7.l

    fun observeSlots(
        categoryId: String,
        accessId: String
    ): W7.k

    fun lessonFilter(): W7.k
    fun lessonState(): W7.l
    suspend fun fetchLessons(from: f8.i?)
    suspend fun refresh()
    suspend fun setOnline(online: Boolean)
    /**
     * text is nullable; UpdateLesson passes its status argument here unchanged.
     */
    suspend fun updateLesson(lessonId: String, text: String?)
    /**
     * BookLesson forwards its participant ids here unchanged.
     */
    suspend fun bookLesson(lessonId: String, participantIds: List<Int>)
    suspend fun cancelLesson(lessonId: String)
}
