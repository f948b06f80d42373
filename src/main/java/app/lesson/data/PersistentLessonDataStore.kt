package app.lesson.data

import app.lesson2.Lesson
import app.lesson2.UtilisationPrediction
import com.google.firebase.perf.FirebasePerformance

/**
 * All writes run inside one transaction per call, so readers never see a half-stored batch.
 */
internal class PersistentLessonDataStore(
    private val lessonQueries: LessonQueries,
    private val activityDetailQueries: ActivityDetailQueries,
    private val popularLessonQueries: PopularLessonQueries,
    private val mapper: LessonMapper,
    private val activityEquipmentQueries: ActivityEquipmentQueries,
    private val activityMachineQueries: ActivityMachineQueries,
    private val utilisationPredictionQueries: UtilisationPredictionQueries,
    private val childAgeQueries: ChildAgeQueries,
) {

    suspend fun storePopular(lessons: Iterable<Lesson>) {
        // Clearing and refilling happen in one transaction, so an empty input leaves the table
        // empty and a failing insert rolls back to the previous list.
        popularLessonQueries.transaction {
            popularLessonQueries.deleteAll()
            lessons.forEach { lesson ->
                val trace = FirebasePerformance.startTrace("popular_lesson_insert")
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
                val detailsTrace = FirebasePerformance.startTrace("activity_details_insert")
                try {
                    // Activity details, equipment and machines are written before the lesson row
                    // that carries their id.
                    activityDetailQueries.insert(mapper.toLessonRecord(lesson.activityDetails))
                } finally {
                    detailsTrace.stop()
                }

                insertActivityEquipment(lesson.activityDetails.id, lesson.activityDetails.equipment)
                insertActivityMachines(lesson.activityDetails.id, lesson.activityDetails.machines)
                val lessonTrace = FirebasePerformance.startTrace("lesson_insert")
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

    private suspend fun insertActivityEquipment(activityId: String, equipment: List<String>) {
        equipment.forEach { name ->
            val trace = FirebasePerformance.startTrace("activity_equipment_insert")
            try {
                activityEquipmentQueries.insert(name, activityId)
            } finally {
                trace.stop()
            }
        }
    }

    private suspend fun insertActivityMachines(activityId: String, machines: List<String>) {
        machines.forEach { name ->
            val trace = FirebasePerformance.startTrace("activity_machine_insert")
            try {
                activityMachineQueries.insert(name, activityId)
            } finally {
                trace.stop()
            }
        }
    }

    // Times are stored as milliseconds of day, the form LessonModelBuilder reads back.
    private suspend fun insertUtilisationPredictions(lessonId: String, predictions: List<UtilisationPrediction>) {
        predictions.forEach { prediction ->
            val trace = FirebasePerformance.startTrace("utilisation_prediction_insert")
            try {
                utilisationPredictionQueries.insert(
                    prediction.time.toMillisecondOfDay().toLong(),
                    prediction.utilisation?.toLong(),
                    lessonId,
                )
            } finally {
                trace.stop()
            }
        }
    }

    // A lesson without child ages stores no rows.
    private suspend fun insertChildAges(lessonId: String, childAges: List<Int>?) {
        childAges.orEmpty().forEach { age ->
            val trace = FirebasePerformance.startTrace("child_age_insert")
            try {
                childAgeQueries.insert(age.toLong(), lessonId)
            } finally {
                trace.stop()
            }
        }
    }
}
