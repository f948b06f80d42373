/*
 * Keeps lessons in a local SQL database and serves them as flows that re-emit when the queried
 * tables or the venue list change. Reads go through observeRows, which pairs a query flow with the
 * venue store's list. Each lesson is then built in toModel from its row plus its activity,
 * equipment, machine, prediction and child-age rows, looked up by id. Writes go through
 * storeLessons, which inserts each activity and its parts before the lesson row that points at it,
 * all in one transaction. storePopular then replaces the whole popular list. Each single insert is
 * timed by its own Firebase Performance trace, stopped in a finally block so that a failing insert
 * still ends it.
 */
package app.lesson.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.club.model.ActivityMachine
import app.club.model.Lesson as LessonRow
import app.lesson2.Lesson
import app.lesson2.UtilisationPrediction
import app.lesson5.EntryStore
import app.venue.remote.LocalVenueStore
import app.venue3.Venue
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

internal class PersistentLessonDataStore(
    private val lessonQueries: LessonQueries,
    private val activityDetailQueries: ActivityDetailQueries,
    private val popularLessonQueries: PopularLessonQueries,
    private val mapper: LessonMapper,
    private val activityEquipmentQueries: ActivityEquipmentQueries,
    private val activityMachineQueries: ActivityMachineQueries,
    private val utilisationPredictionQueries: UtilisationPredictionQueries,
    private val childAgeQueries: ChildAgeQueries,
    private val venues: LocalVenueStore,
) : EntryStore {

    // -------- READ --------
    // A lesson is read back with its activity, its venue from the venue store and the rows that
    // hang off it. Lessons that have ended are not read, and a lesson whose venue or activity is
    // not stored is left out.

    private fun now(): Long = Clock.System.now().toEpochMilliseconds()

    /**
     * Runs up to five more blocking queries per lesson, so callers run it on Dispatchers.IO. The
     * venue check comes first, so a lesson with an unknown venue costs no query.
     */
    private fun toModel(row: LessonRow, venueList: List<Venue>): Lesson? {
        val venue = venueList.firstOrNull { it.id == row.venueId } ?: return null
        // The activity's nine columns are read by index. Columns 2, 4 and 5 may be NULL; the rest
        // are forced with !!.
        val activity = activityDetailQueries.ActivityDetailSelectQuery(row.activityDetailsId) { c ->
            ActivityDetailMapper()(
                c.getString(0)!!, c.getString(1)!!, c.getString(2), c.getString(3)!!, c.getString(4),
                c.getString(5), c.getString(6)!!, c.getString(7)!!, c.getString(8)!!,
            )
        }.executeAsOneOrNull() ?: return null
        val equipment = activityEquipmentQueries.ActivityEquipmentSelectQuery(row.activityDetailsId) { c ->
            ActivityEquipmentMapper()(c.getLong(0)!!, c.getString(1)!!, c.getString(2)!!)
        }.executeAsList()
        val machines = activityMachineQueries.ActivityMachineSelectQuery(row.activityDetailsId) { c ->
            ActivityMachine(c.getLong(0)!!, c.getString(1)!!, c.getString(2)!!)
        }.executeAsList()
        // Uses the select overload that maps each row straight to a prediction object.
        val predictions = utilisationPredictionQueries.select(row.id).executeAsList()
        val childAges = childAgeQueries.ChildAgeSelectQuery(row.id) { c ->
            ChildAgeMapper()(c.getLong(0)!!, c.getLong(1)!!, c.getString(2)!!)
        }.executeAsList()
        // The builder takes the lesson's own rows and is then invoked with the venue and activity
        // to produce the model.
        return LessonModelBuilder(row, mapper, equipment, machines, predictions, childAges)(venue, activity)
    }

    /**
     * combine waits until both sources have emitted once, then rebuilds the whole list whenever
     * either one emits again. The per-row lookups run on IO inside that step.
     */
    private fun observeRows(query: Query<LessonRow>): Flow<List<Lesson>> =
        combine(query.asFlow().mapToList(Dispatchers.IO), venues.observeVenueList()) { rows, venueList ->
            withContext(Dispatchers.IO) { rows.mapNotNull { toModel(it, venueList) } }
        }

    /**
     * now() is taken when the query is built, so an open flow keeps that cut-off and still lists a
     * lesson that ends while it is being observed.
     */
    override fun observeAll(): Flow<List<Lesson>> = observeRows(lessonQueries.selectAllBooked(now()))

    /**
     * Emits null when the lesson is absent, has ended, or its venue or activity cannot be found.
     */
    override fun observeByName(name: String): Flow<Lesson?> =
        observeRows(lessonQueries.selectById(name, now())).map { it.firstOrNull() }

    /**
     * Takes one snapshot of the venue list, waiting for its first emission, and then runs a single
     * query. Unlike observeByName, it does not follow later changes.
     */
    override suspend fun findByKey(key: String): Lesson? {
        val venueList = venues.observeVenueList().first()
        return withContext(Dispatchers.IO) {
            // executeAsOneOrNull throws if the query returns more than one row.
            lessonQueries.selectById(key, now()).executeAsOneOrNull()?.let { toModel(it, venueList) }
        }
    }

    /** In the order of [ids]. */
    override fun observeByIds(ids: Collection<String>): Flow<List<Lesson>> =
        observeRows(lessonQueries.selectByIds(ids, now())).map { lessons ->
            val byId = lessons.associateBy { it.id }
            // Ids with no stored, unended lesson are dropped, and a repeated id is repeated in the
            // result. For example, ids [b, a, b] with both lessons stored give [b, a, b].
            ids.mapNotNull { byId[it] }
        }

    /** The number of booked lessons that have not ended. */
    override fun observeCount(): Flow<Int> =
        lessonQueries.selectAllBooked(now()).asFlow().mapToList(Dispatchers.IO).map { it.size }

    /**
     * first is passed as the activity and second as the venue, in that order.
     */
    override fun observeByPair(first: String, second: String): Flow<List<Lesson>> =
        observeRows(lessonQueries.selectByActivityAndVenue(first, second, now()))

    /**
     * readLesson has to read the 23 columns in the join's select order.
     */
    override fun observePopular(): Flow<List<Lesson>> =
        observeRows(popularLessonQueries.SelectAllQuery(now(), ::readLesson))

    /**
     * Only the ids of the given lessons are used. The lessons are read again from the database, so
     * the passed-in fields have no effect on the result.
     */
    override fun friendCards(lessons: List<Lesson>): Flow<List<Lesson>> = observeByIds(lessons.map { it.id })

    // -------- WRITE --------

    /** Popular lessons are stored as lessons too, since the popular list joins the lesson table. */
    override suspend fun insertAll(entries: Iterable<Lesson>) {
        // Lessons are stored first because popular rows hold only lesson ids and are read back
        // through a join on the lesson table.
        storeLessons(entries)
        // Replaces the whole popular list with these entries, so an empty list clears it.
        storePopular(entries)
    }

    override suspend fun deleteAll(entries: Iterable<Lesson>) = storeLessons(entries)

    /** Lesson rows go before the activity rows they point at; activities still in use stay. */
    override suspend fun saveRecord(value: Instant) {
        // Runs in one transaction, so lesson rows and activity rows are removed together or not at
        // all.
        lessonQueries.transaction {
            // The lessons are read before deletion because their activity ids are still needed
            // once the lesson rows are gone.
            val lessons = lessonQueries.selectAllBefore(value.toEpochMilliseconds()).executeAsList()
            lessonQueries.deleteAllByIds(lessons.map { it.id })
            activityDetailQueries.deleteAllById(lessons.map { it.activityDetailsId })
        }
    }

    /**
     * Runs in its own transaction, so the clear and every insert commit together.
     */
    suspend fun storePopular(lessons: Iterable<Lesson>) {
        popularLessonQueries.transaction {
            popularLessonQueries.deleteAll()
            lessons.forEach { lesson ->
                val trace = FirebasePerformance.startTrace("popular_lesson_insert")
                try {
                    // Only the id is stored; the lesson's fields come from the lesson table
                    // through the join.
                    popularLessonQueries.insert(lesson.id)
                } finally {
                    trace.stop()
                }
            }
        }
    }

    suspend fun storeLessons(lessons: Iterable<Lesson>) {
        // All lessons go in one transaction. An exception from any insert ends it, and the trace
        // for that insert is still stopped by its finally block.
        lessonQueries.transaction {
            lessons.forEach { lesson ->
                val detailsTrace = FirebasePerformance.startTrace("activity_details_insert")
                try {
                    // The activity record goes first, then its equipment and machines keyed by the
                    // activity id, then the lesson row that points at that activity.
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
                // A null prediction list stores no rows, the same as an empty one.
                val predictions = lesson.utilisationPredictions ?: emptyList()
                insertUtilisationPredictions(lesson.id, predictions)
                insertChildAges(lesson.id, lesson.childAges)
            }
        }
    }

    private suspend fun insertActivityEquipment(activityId: String, equipment: List<String>) {
        // Starts one insert and one trace per name; an empty list does nothing.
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
        // Starts one insert and one trace per name; an empty list does nothing.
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
                // For example, a prediction at 18:30 is stored as 66600000 (18.5 × 3600000 ms),
                // and a null utilisation is stored as NULL.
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
                // Each age becomes its own row, tied to the lesson id.
                childAgeQueries.insert(age.toLong(), lessonId)
            } finally {
                trace.stop()
            }
        }
    }
}
