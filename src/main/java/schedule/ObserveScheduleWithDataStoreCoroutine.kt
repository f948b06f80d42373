/*
 * Copies the held schedule with its lessons replaced by the given list; other fields stay.
 */
package schedule

import app.domain.Schedule
import app.lesson2.Lesson

internal class ObserveScheduleWithDataStoreCoroutine(
    private val schedule: Schedule
) {
    suspend fun invokeSuspend(lessons: List<Lesson>): Schedule {
        return schedule.copy(
            lessons = lessons
        )
    }
}
