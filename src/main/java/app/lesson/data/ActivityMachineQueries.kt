/*
 * Inserts activity_machine rows for an activity and reads all rows for one activityId through a
 * query object. The insert binds through ActivityMachineInsertBinder, awaits the driver, then
 * notifies the table. The select binds activityId inline and registers its listeners on that table
 * name, so an active select re-runs after each insert.
 */
package app.lesson.data

import app.cash.sqldelight.db.SqlCursor as Cursor2
import app.cash.sqldelight.db.SqlDriver as Driver
import app.cash.sqldelight.Query.Listener
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.SuspendingTransacterImpl as TransacterImpl

class ActivityMachineQueries(driver: Driver) : TransacterImpl(driver) {
  suspend fun insert(name: String, activityId: String) {
    // The identifier lets the driver reuse this statement; notifyQueries is passed the same
    // number.
    val identifier = -1896433446
    // OR REPLACE replaces a row that conflicts on a unique key rather than failing; the id column
    // is not supplied here.
    driver.execute(identifier, """
    |INSERT OR REPLACE
    |INTO activity_machine(name, activityId)
    |VALUES (?, ?)
    """.trimMargin(), 2, ActivityMachineInsertBinder(name, activityId)).await()
    notifyQueries(-1896433446) { emit -> emit("activity_machine") }
  }

  inner class ActivityMachineSelectQuery<out T : Any>(
    @JvmField
    val activityId: String,
    mapper: (Cursor2) -> T,
  ) : Query<T>(mapper) {
    /**
     * Returns all machines for the activity, or an empty result if there are none.
     */
    override fun <R> execute(mapper: Function1<Cursor2, QueryResult<R>>): QueryResult<R> = driver.executeQuery(-1618662627,
        """
    |SELECT activity_machine.id, activity_machine.name, activity_machine.activityId
    |FROM activity_machine
    |WHERE activityId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, activityId)
    }

    /**
     * Uses the table name the insert notifies, so the two stay linked.
     */
    override fun addListener(listener: Listener): Unit = driver.addListener("activity_machine",
        listener = listener)

    override fun removeListener(listener: Listener): Unit = driver.removeListener("activity_machine",
        listener = listener)

    override fun toString(): String = "ActivityMachine.sq:select"
  }
}
