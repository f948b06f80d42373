/*
 * Binds one ActivityDetail into the nine parameters of the activity_detail insert, so
 * ActivityDetailQueries.insert can pass it to the driver as its binder.
 */
package app.lesson.data

import app.club.model.ActivityDetail
import app.cash.sqldelight.db.SqlPreparedStatement as SqlStatement

internal class ActivityDetailBinder(private val activityDetail: ActivityDetail) : Function1<SqlStatement, Unit> {
  override fun invoke(statement: SqlStatement) {
    // Indexes start at 0, and each one must match the position of its column in the insert's
    // column list.
    statement.bindString(0, activityDetail.id)
    statement.bindString(1, activityDetail.name)
    statement.bindString(2, activityDetail.description)
    statement.bindString(3, activityDetail.imageUrl)
    statement.bindString(4, activityDetail.category)
    statement.bindString(5, activityDetail.categoryType)
    statement.bindString(6, activityDetail.subCategory)
    statement.bindString(7, activityDetail.subCategoryType)
    statement.bindString(8, activityDetail.proficiency)
  }
}
