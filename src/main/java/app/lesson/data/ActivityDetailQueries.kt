/*
 * Writes to the activity_detail table through a suspending driver and offers a query object that
 * reads one row by id. Each write awaits the driver, then calls notifyQueries with the table name.
 * Select queries register their listeners on that same table name, so a live select re-runs after
 * any insert or delete here. The select binds its id through ActivityDetailSelectBinder, which
 * reads the query's detailId field.
 */
package app.lesson.data

import app.club.model.ActivityDetail
import app.cash.sqldelight.db.SqlCursor as Cursor2
import app.cash.sqldelight.db.SqlDriver as Driver
import app.cash.sqldelight.Query.Listener
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.SuspendingTransacterImpl as TransacterImpl

class ActivityDetailQueries(driver: Driver) : TransacterImpl(driver) {
  suspend fun deleteAll() {
    // The identifier is a fixed number, so the driver can reuse this statement; notifyQueries is
    // given the same number.
    val identifier = 1375834051
    driver.execute(identifier, """
    |DELETE
    |FROM activity_detail
    """.trimMargin(), 0).await()
    notifyQueries(identifier) { emit -> emit("activity_detail") }
  }

  suspend fun deleteAllById(id: Collection<String>) {
    // createArguments builds one placeholder per id for the IN clause; three ids give three
    // placeholders, bound at indexes 0 to 2 below.
    val idIndexes = createArguments(count = id.size)
    // A null identifier is passed because the SQL text changes with the number of ids. Rows whose
    // id still appears as a lesson's activityDetailsId are kept, so only unreferenced details are
    // removed.
    driver.execute(null, """
    |DELETE
    |FROM activity_detail
    |WHERE id IN $idIndexes
    |AND id NOT IN (
    |    SELECT activityDetailsId
    |    FROM lesson
    |)
    """.trimMargin(), id.size) {
      // Each id is bound at its own list position, matching the placeholder order that
      // createArguments produced.
      id.forEachIndexed { index, parameter ->
          bindString(index, parameter)
      }
    }.await()
    notifyQueries(1400751669) { emit -> emit("activity_detail") }
  }

  suspend fun insert(activityDetail: ActivityDetail) {
    val identifier = -262920692
    // INSERT OR REPLACE replaces a row that conflicts on a unique key instead of failing, so
    // inserting the same detail twice leaves one row.
    driver.execute(identifier, """
    |INSERT OR REPLACE
    |INTO activity_detail (id, name, description, imageUrl, category, categoryType, subCategory, subCategoryType, proficiency)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 9, ActivityDetailBinder(activityDetail)).await()
    notifyQueries(-262920692) { emit -> emit("activity_detail") }
  }

  inner class ActivityDetailSelectQuery<out T : Any>(
    @JvmField
    val detailId: String,
    mapper: (Cursor2) -> T,
  ) : Query<T>(mapper) {
    /**
     * LIMIT 1 yields at most one row; an unknown id gives an empty cursor. The query's detailId is
     * bound to the single placeholder.
     */
    override fun <R> execute(mapper: Function1<Cursor2, QueryResult<R>>): QueryResult<R> = driver.executeQuery(14850127,
        """
    |SELECT activity_detail.id, activity_detail.name, activity_detail.description, activity_detail.imageUrl, activity_detail.category, activity_detail.categoryType, activity_detail.subCategory, activity_detail.subCategoryType, activity_detail.proficiency
    |FROM activity_detail
    |WHERE id = ?
    |LIMIT 1
    """.trimMargin(), mapper, 1, ActivityDetailSelectBinder(this))

    /**
     * Listeners attach to the table name that every write here passes to notifyQueries.
     */
    override fun addListener(listener: Listener): Unit = driver.addListener("activity_detail",
        listener = listener)

    override fun removeListener(listener: Listener): Unit = driver.removeListener("activity_detail",
        listener = listener)

    override fun toString(): String = "ActivityDetail.sq:select"
  }
}
