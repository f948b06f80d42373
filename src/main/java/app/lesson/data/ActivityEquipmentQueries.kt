/*
 * Inserts activity_equipment rows linked to an activity and reads every row for one activityId
 * through a query object. The insert awaits the driver before calling notifyQueries on the table.
 * The select registers its listeners under the same table name, so a live select re-runs after
 * each insert. Both statements bind their values with inline lambdas.
 */
package app.lesson.data

import app.cash.sqldelight.db.SqlCursor as Cursor2
import app.cash.sqldelight.db.SqlDriver as Driver
import app.cash.sqldelight.Query.Listener
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.SuspendingTransacterImpl as TransacterImpl

class ActivityEquipmentQueries(driver: Driver) : TransacterImpl(driver) {
  suspend fun insert(name: String, activityId: String) {
    val identifier = -1381842335
    // Only name and activityId are given; the id column is not set by this statement.
    driver.execute(identifier, """
    |INSERT OR REPLACE
    |INTO activity_equipment(name, activityId)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
      bindString(0, name)
      bindString(1, activityId)
    }.await()
    // The notified identifier matches the statement identifier above.
    notifyQueries(-1381842335) { emit -> emit("activity_equipment") }
  }

  inner class ActivityEquipmentSelectQuery<out T : Any>(
    @JvmField
    val activityId: String,
    mapper: (Cursor2) -> T,
  ) : Query<T>(mapper) {
    /**
     * Returns every row for the activity, or none if the activity has no equipment; activityId
     * fills the one placeholder.
     */
    override fun <R> execute(mapper: Function1<Cursor2, QueryResult<R>>): QueryResult<R> = driver.executeQuery(-1104071516,
        """
    |SELECT activity_equipment.id, activity_equipment.name, activity_equipment.activityId
    |FROM activity_equipment
    |WHERE activityId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, activityId)
    }

    /**
     * Registered under the same table name that insert notifies.
     */
    override fun addListener(listener: Listener): Unit = driver.addListener("activity_equipment",
        listener = listener)

    override fun removeListener(listener: Listener): Unit = driver.removeListener("activity_equipment",
        listener = listener)

    override fun toString(): String = "ActivityEquipment.sq:select"
  }
}
