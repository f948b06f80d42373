package app.lesson.data

import domain.Lesson
import tracing.PerformanceTracer

/**
 * All writes run inside one transaction per call, so readers never see a half-stored batch.
 */
class PersistentLessonDataStore(
    private val lessonQueries: LessonQueries,
    private val activityDetailQueries: ActivityDetailQueries,
    private val popularLessonQueries: PopularLessonQueries,
    private val mapper: LessonMapper
) {

    suspend fun storePopular(lessons: Iterable<Lesson>) {
        // Clearing and refilling happen in one transaction, so an empty input leaves the table
        // empty and a failing insert rolls back to the previous list.
        popularLessonQueries.transaction {
            popularLessonQueries.deleteAll()
            lessons.forEach { lesson ->
                val trace = PerformanceTracer.start("popular_lesson_insert")
                // The trace is stopped even when the insert throws.
                try {
                    popularLessonQueries.insert(lesson.id)
                } finally {
                    trace.stop()
                }
            }
        }
    }

    suspend fun storeLessons(lessons: Iterable<Lesson>) {
        lessonQueries.transaction {
            lessons.forEach { lesson ->
                val detailsTrace = PerformanceTracer.start("activity_details_insert")
                try {
                    // Activity details, equipment and machines are written before the lesson row
                    // that carries their id.
                    activityDetailQueries.insert(mapper.toLessonRecord(lesson.activityDetails))
                } finally {
                    detailsTrace.stop()
                }

                insertActivityEquipment(lesson.activityDetails.id, lesson.activityDetails.equipment)
                insertActivityMachines(lesson.activityDetails.id, lesson.activityDetails.machines)
                val lessonTrace = PerformanceTracer.start("lesson_insert")
                try {
                    lessonQueries.insert(mapper.toLessonEntity(lesson))
                } finally {
                    lessonTrace.stop()
                }
                // A null prediction list is stored the same as an empty one.
                val predictions = lesson.utilisationPredictions ?: emptyList()
                insertUtilisationPredictions(lesson.id, predictions)
                insertChildAges(lesson.id, lesson.childAges)
            }
        }
    }
}
