/*
 * Runs the SQL for the popular_lesson table on a SqlDriver: clearing it, adding one lesson id, and
 * a live query that joins those ids to the lesson table. Each write awaits its statement and then
 * reports popular_lesson as changed. The query registers for changes to both lesson and
 * popular_lesson, so a flow built on it runs again after either table is written.
 */
package app.lesson.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class PopularLessonQueries(
  driver: SqlDriver
) : SuspendingTransacterImpl(driver) {
  public suspend fun deleteAll() {
    driver.execute(1983504604, """
        |DELETE
        |FROM popular_lesson
        """.trimMargin(), 0).await()
    // Listeners are notified only after the delete has completed, since notification follows the
    // await.
    notifyQueries(1983504604) { emit ->
      emit("popular_lesson")
    }
  }

  public suspend fun insert(lessonId: String) {
    driver.execute(947262355, """
        |INSERT OR REPLACE
        |INTO popular_lesson(lessonId)
        |VALUES (?)
        """.trimMargin(), 1) {
   bindString(0, lessonId)
    }.await()
    notifyQueries(947262355) { emit ->
      emit("popular_lesson")
    }
  }

  // Popular lessons that are not booked and have not ended before the given time.
  public inner class SelectAllQuery<out T : Any>(
    public val time: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("lesson", "popular_lesson", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("lesson", "popular_lesson", listener = listener)
    }

    /**
     * A lesson counts until its end, which is startTime in ms plus the duration in seconds × 1000.
     * For example, start 1000000 with 3600 s ends at 4600000, so it is still returned for any time
     * up to 4600000 inclusive.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(626238443, """
    |SELECT lesson.id, lesson.subtitle, lesson.venueId, lesson.startTime, lesson.durationInSeconds, lesson.instructor, lesson.activityDetailsId, lesson.status, lesson.type, lesson.typeIconUrl, lesson.typeBiggerIconUrl, lesson.typeLabel, lesson.availableSpots, lesson.totalSpots, lesson.availabilityPercentage, lesson.availabilityText, lesson.roomName, lesson.checkInTimeStart, lesson.checkInTimeEnd, lesson.houseRulesUrl, lesson.openFrom, lesson.closesAt, lesson.isBooked
    |FROM popular_lesson
    |INNER JOIN lesson
    |ON popular_lesson.lessonId = lesson.id
    |WHERE lesson.isBooked = 0
    |AND (startTime + durationInSeconds * 1000) >= ?
    """.trimMargin(), mapper, 1) {
      // time fills the single ? placeholder, which is at index 0.
      bindLong(0, time)
    }

    override fun toString(): String = "PopularLesson.sq:selectAll"
  }
}
