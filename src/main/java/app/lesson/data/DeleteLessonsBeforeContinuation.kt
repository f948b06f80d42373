/*
 * Deletes the lessons that selectAllBefore returns for the current instant, plus their activity
 * rows. The lookup and the deletion are timed under separate traces, each stopped in a finally
 * block.
 */
package app.lesson.data

import kotlinx.datetime.Clock
import transaction.MultiTransactionScope

class DeleteLessonsBeforeContinuation(
    val store: PersistentLessonDataStore,
    val clock: Clock,
): SuspendFunction<MultiTransactionScope> {
    override suspend fun invokeSuspend(scope: MultiTransactionScope) {
        val trace = startTrace("all_lessons_before")
        val lessons = try {
            val before = clock.now()
            store.lessonQueries.selectAllBefore(before, mapper = LessonRowMapper2()).executeAsList()
        } finally {
            trace.stop()
        }
        val lessonIds = lessons.map { it.id }
        // Both id lists come from the same rows, so the two deletes cover one lesson set. No rows
        // gives two empty lists.
        val activityIds = lessons.map { it.activityDetailsId }
        val deletionTrace = startTrace("lesson_delete_before")
        try {
            store.lessonQueries.deleteAllByIds(ids = lessonIds)
            store.activityQueries.deleteAllById(id = activityIds)
        } finally {
            deletionTrace.stop()
        }
    }
}
