/*
 * Inserts child_age rows tied to a lesson and reads all ages for one lessonId through a query
 * object. The insert binds through ChildAgeInsertBinder, awaits the driver, then notifies the
 * child_age table. The select binds lessonId inline and listens on that same table name, so it
 * re-runs after each insert.
 */
package app.lesson.data

import app.cash.sqldelight.db.SqlCursor as Cursor2
import app.cash.sqldelight.db.SqlDriver as Driver
import app.cash.sqldelight.Query.Listener
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.SuspendingTransacterImpl as TransacterImpl

class ChildAgeQueries(driver: Driver) : TransacterImpl(driver) {
  suspend fun insert(age: Long, lessonId: String) {
    // The same number is passed to notifyQueries below.
    val identifier = 343573519
    // OR REPLACE replaces a row that conflicts on a unique key instead of failing; id is not set
    // here.
    driver.execute(identifier, """
    |INSERT OR REPLACE
    |INTO child_age(age, lessonId)
    |VALUES (?, ?)
    """.trimMargin(), 2, ChildAgeInsertBinder(age, lessonId)).await()
    notifyQueries(343573519) { emit -> emit("child_age") }
  }

  inner class ChildAgeSelectQuery<out T : Any>(
    @JvmField
    val lessonId: String,
    mapper: (Cursor2) -> T,
  ) : Query<T>(mapper) {
    /**
     * Returns every age row for the lesson, or none when the lesson has none.
     */
    override fun <R> execute(mapper: Function1<Cursor2, QueryResult<R>>): QueryResult<R> = driver.executeQuery(621344338,
        """
    |SELECT child_age.id, child_age.age, child_age.lessonId
    |FROM child_age
    |WHERE lessonId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, lessonId)
    }

    /**
     * Registered under the table name that insert notifies.
     */
    override fun addListener(listener: Listener): Unit = driver.addListener("child_age", listener =
        listener)

    override fun removeListener(listener: Listener): Unit = driver.removeListener("child_age",
        listener = listener)

    override fun toString(): String = "ChildAge.sq:select"
  }
}
