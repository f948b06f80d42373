/*
 * Reads and writes lesson rows through a SQLDelight driver. Each select is an inner Query class
 * that binds its arguments in execute and listens on the lesson table. Observers therefore rerun a
 * select whenever insert or a delete calls notifyQueries with that table name. Rows become Lesson
 * objects through readLesson, which relies on LESSON_COLUMNS keeping the same 23 columns in the
 * same order. Every select except selectAllBefore drops lessons that have ended, meaning startTime
 * plus durationInSeconds times 1000 is before the given now.
 */
package app.lesson.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.club.model.Lesson

/**
 * This is the select list that every query shares. readLesson reads columns by position, so
 * adding, removing or reordering a column here needs the same change to its indexes and to the
 * Lesson constructor order.
 */
private const val LESSON_COLUMNS = "lesson.id, lesson.subtitle, lesson.venueId, lesson.startTime, " +
    "lesson.durationInSeconds, lesson.instructor, lesson.activityDetailsId, lesson.status, lesson.type, " +
    "lesson.typeIconUrl, lesson.typeBiggerIconUrl, lesson.typeLabel, lesson.availableSpots, lesson.totalSpots, " +
    "lesson.availabilityPercentage, lesson.availabilityText, lesson.roomName, lesson.checkInTimeStart, " +
    "lesson.checkInTimeEnd, lesson.houseRulesUrl, lesson.openFrom, lesson.closesAt, lesson.isBooked"

// Reads the 23 columns of a lesson row, in the order of LESSON_COLUMNS.
internal fun readLesson(cursor: SqlCursor): Lesson = Lesson(
    cursor.getString(0)!!, cursor.getString(1), cursor.getString(2)!!, cursor.getLong(3)!!,
    cursor.getLong(4)!!, cursor.getString(5)!!, cursor.getString(6)!!, cursor.getString(7),
    cursor.getString(8)!!, cursor.getString(9), cursor.getString(10), cursor.getString(11),
    cursor.getLong(12)!!, cursor.getLong(13)!!, cursor.getLong(14)!!, cursor.getString(15)!!,
    cursor.getString(16), cursor.getLong(17), cursor.getLong(18), cursor.getString(19),
    cursor.getLong(20), cursor.getLong(21), cursor.getLong(22)!!,
)

/**
 * Queries of the lesson table. A lesson has ended once startTime plus durationInSeconds (as
 * milliseconds) lies before the given time.
 */
class LessonQueries(driver: SqlDriver) : SuspendingTransacterImpl(driver) {

    // The caller's mapper is wrapped so the Query only sees a cursor. Each row is first built into
    // a Lesson by readLesson and then mapped. Because of LIMIT 1, at most one row comes back.
    fun <T : Any> selectById(id: String, now: Long, mapper: (Lesson) -> T): Query<T> =
        SelectById(id, now) { mapper(readLesson(it)) }

    // This overload passes the identity mapper, so callers get the Lesson rows themselves.
    fun selectById(id: String, now: Long): Query<Lesson> = selectById(id, now) { it }

    // Works the same way as selectById: readLesson builds the row first, then the caller's mapper
    // is applied.
    fun <T : Any> selectAllBooked(now: Long, mapper: (Lesson) -> T): Query<T> =
        SelectAllBooked(now) { mapper(readLesson(it)) }

    fun selectAllBooked(now: Long): Query<Lesson> = selectAllBooked(now) { it }

    fun <T : Any> selectAllBefore(cutoff: Long, mapper: (Lesson) -> T): Query<T> =
        SelectAllBefore(cutoff) { mapper(readLesson(it)) }

    fun selectAllBefore(cutoff: Long): Query<Lesson> = selectAllBefore(cutoff) { it }

    // Unlike the other selects, this one and selectByActivityAndVenue have no mapper overload, so
    // rows always come out as Lesson.
    fun selectByIds(ids: Collection<String>, now: Long): Query<Lesson> = SelectByIds(ids, now, ::readLesson)

    fun selectByActivityAndVenue(activityId: String, venueId: String, now: Long): Query<Lesson> =
        SelectByActivityAndVenue(activityId, venueId, now, ::readLesson)

    // INSERT OR REPLACE writes the lesson, replacing any row it conflicts with on a unique
    // constraint. Listeners of the lesson table are told afterwards.
    suspend fun insert(lesson: Lesson) {
        // The first argument identifies the statement to the driver, which lets it reuse the
        // prepared statement. The 23 values below are bound by zero-based index, in the order of
        // the INSERT column list.
        driver.execute(-1457254215, """
            |INSERT OR REPLACE
            |INTO lesson (id, subtitle, venueId, startTime, durationInSeconds, instructor, activityDetailsId, status, type, typeIconUrl, typeBiggerIconUrl, typeLabel, availableSpots, totalSpots, availabilityPercentage, availabilityText, roomName, checkInTimeStart, checkInTimeEnd, houseRulesUrl, openFrom, closesAt, isBooked)
            |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(), 23) {
            bindString(0, lesson.id)
            bindString(1, lesson.subtitle)
            bindString(2, lesson.venueId)
            bindLong(3, lesson.startTime)
            bindLong(4, lesson.durationInSeconds)
            bindString(5, lesson.instructor)
            bindString(6, lesson.activityDetailsId)
            bindString(7, lesson.status)
            bindString(8, lesson.type)
            bindString(9, lesson.typeIconUrl)
            bindString(10, lesson.typeBiggerIconUrl)
            bindString(11, lesson.typeLabel)
            bindLong(12, lesson.availableSpots)
            bindLong(13, lesson.totalSpots)
            bindLong(14, lesson.availabilityPercentage)
            bindString(15, lesson.availabilityText)
            bindString(16, lesson.roomName)
            bindLong(17, lesson.checkInTimeStart)
            bindLong(18, lesson.checkInTimeEnd)
            bindString(19, lesson.houseRulesUrl)
            bindLong(20, lesson.openFrom)
            bindLong(21, lesson.closesAt)
            // isBooked is stored as a Long, and SelectAllBooked matches it against exactly 1.
            bindLong(22, lesson.isBooked)
        }.await()
        // This only runs after await has returned, so listeners that rerun their query already see
        // the written row.
        notifyQueries(-1457254215) { emit -> emit("lesson") }
    }

    // Removes every lesson row. Only lesson-table listeners are notified here, whereas
    // deleteAllByIds also notifies child_age and utilisation_prediction.
    suspend fun deleteAll() {
        driver.execute(-1270683787, "DELETE\nFROM lesson", 0).await()
        notifyQueries(-1270683787) { emit -> emit("lesson") }
    }

    // Deleting lessons also removes their child ages and predictions (foreign keys cascade).
    suspend fun deleteAllByIds(ids: Collection<String>) {
        // createArguments builds the parenthesised placeholder list for the IN clause, one
        // placeholder per id.
        val idsIndexes = createArguments(count = ids.size)
        // A null identifier means the statement is not cached, because its SQL text changes with
        // the number of ids.
        driver.execute(null, "DELETE\nFROM lesson\nWHERE id IN $idsIndexes", ids.size) {
            ids.forEachIndexed { index, id -> bindString(index, id) }
        }.await()
        // Listeners on all three tables rerun, since the cascade may have changed rows in each of
        // them.
        notifyQueries(-1066316839) { emit ->
            emit("child_age")
            emit("lesson")
            emit("utilisation_prediction")
        }
    }

    // The lesson with the given id, unless it has ended before now.
    inner class SelectById<out T : Any>(
        val id: String,
        val now: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Registering on the lesson table is what makes this query rerun after insert, deleteAll
         * or deleteAllByIds.
         */
        override fun addListener(listener: Query.Listener) = driver.addListener("lesson", listener = listener)

        override fun removeListener(listener: Query.Listener) = driver.removeListener("lesson", listener = listener)

        /**
         * A lesson still counts while its end is at or after now. Example: startTime 1,000,000 and
         * durationInSeconds 60 give an end of 1,060,000. A now of 1,060,000 returns the row, but
         * 1,060,001 does not.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-1616327049, """
                |SELECT $LESSON_COLUMNS
                |FROM lesson
                |WHERE id = ?
                |AND (startTime + durationInSeconds * 1000) >= ?
                |LIMIT 1
                """.trimMargin(), mapper, 2) {
                bindString(0, id)
                bindLong(1, now)
            }

        override fun toString(): String = "Lesson.sq:selectById"
    }

    // Booked lessons that have not ended before now, earliest first.
    inner class SelectAllBooked<out T : Any>(
        val now: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) = driver.addListener("lesson", listener = listener)

        override fun removeListener(listener: Query.Listener) = driver.removeListener("lesson", listener = listener)

        /**
         * Keeps only rows with isBooked equal to 1 whose end is not before now, and returns them
         * in ascending startTime order.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(1208170734, """
                |SELECT $LESSON_COLUMNS
                |FROM lesson
                |WHERE isBooked = 1
                |AND (startTime + durationInSeconds * 1000) >= ?
                |ORDER BY startTime
                """.trimMargin(), mapper, 1) {
                bindLong(0, now)
            }

        override fun toString(): String = "Lesson.sq:selectAllBooked"
    }

    // Lessons that ended before the cutoff.
    inner class SelectAllBefore<out T : Any>(
        val cutoff: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) = driver.addListener("lesson", listener = listener)

        override fun removeListener(listener: Query.Listener) = driver.removeListener("lesson", listener = listener)

        /**
         * The strict < is the exact complement of the >= in the other selects. For the same time
         * value, each lesson lands in either this query or the not-ended ones, never both.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-504151520, """
                |SELECT $LESSON_COLUMNS
                |FROM lesson
                |WHERE (startTime + durationInSeconds * 1000) < ?
                """.trimMargin(), mapper, 1) {
                bindLong(0, cutoff)
            }

        override fun toString(): String = "Lesson.sq:selectAllBefore"
    }

    // The lessons with the given ids that have not ended before now.
    inner class SelectByIds<out T : Any>(
        val ids: Collection<String>,
        val now: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) = driver.addListener("lesson", listener = listener)

        override fun removeListener(listener: Query.Listener) = driver.removeListener("lesson", listener = listener)

        /**
         * The SQL is rebuilt on every execute because the placeholder count follows ids.size. The
         * null identifier keeps it out of the statement cache.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
            val idsIndexes = createArguments(count = ids.size)
            return driver.executeQuery(null, """
                |SELECT $LESSON_COLUMNS
                |FROM lesson
                |WHERE id IN $idsIndexes
                |AND (startTime + durationInSeconds * 1000) >= ?
                """.trimMargin(), mapper, ids.size + 1) {
                ids.forEachIndexed { index, id -> bindString(index, id) }
                // now is bound after the ids, matching the order of placeholders in the SQL. With
                // two ids, indexes 0 and 1 hold the ids and index 2 holds now, giving ids.size + 1
                // parameters.
                bindLong(ids.size, now)
            }
        }

        override fun toString(): String = "Lesson.sq:selectByIds"
    }

    // Lessons of one activity at one venue that have not ended before now, earliest first.
    inner class SelectByActivityAndVenue<out T : Any>(
        val activityId: String,
        val venueId: String,
        val now: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) = driver.addListener("lesson", listener = listener)

        override fun removeListener(listener: Query.Listener) = driver.removeListener("lesson", listener = listener)

        /**
         * Three parameters are bound in SQL order: activity id, venue id, then now. Rows come back
         * by ascending startTime.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-1987513306, """
                |SELECT $LESSON_COLUMNS
                |FROM lesson
                |WHERE activityDetailsId = ?
                |AND venueId = ?
                |AND (startTime + durationInSeconds * 1000) >= ?
                |ORDER BY startTime
                """.trimMargin(), mapper, 3) {
                bindString(0, activityId)
                bindString(1, venueId)
                bindLong(2, now)
            }

        override fun toString(): String = "Lesson.sq:selectByActivityAndVenue"
    }
}
