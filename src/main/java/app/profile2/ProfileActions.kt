/*
 * Packs several unrelated callbacks into one function object: the branch number fixed at
 * construction picks what invoke does, captured holds that branch's state, and arg is the value
 * supplied at call time. Branch 0 binds a UserProfile into a prepared statement, 1 adds logging to
 * an OkHttp client config, 2 runs a stored callback, 3 logs an EvriBex action, and any other
 * number maps a cursor row through a nine-argument function, the only path whose result is
 * returned.
 */
package app.profile2

import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import app.club.model.UserProfile
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.logging.HttpLoggingInterceptor
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsScreen

/**
 * Shared single-argument callback; [branch] selects the behaviour and [captured] holds the value it works with.
 */
class ProfileActions(
  private val captured: Any?,
  private val branch: Int,
) : (Any?) -> Any? {
  /**
   * Each branch casts arg or captured to the type it expects, so a mismatched pair fails at the
   * cast.
   */
  override fun invoke(arg: Any?): Any? {
    when (branch) {
      0 -> {
        val statement = arg as SqlPreparedStatement
        val profile = captured as UserProfile
        // Binds all 20 profile columns at indexes 0 to 19. The order must match the column list of
        // the statement being bound (UserProfileQueries.insert).
        statement.bindString(0, profile.membershipNumber)
        statement.bindString(1, profile.firstName)
        statement.bindString(2, profile.namePrefix)
        statement.bindString(3, profile.surname)
        statement.bindString(4, profile.phone)
        statement.bindString(5, profile.email)
        statement.bindString(6, profile.emailStatus)
        statement.bindString(7, profile.emailUrl)
        statement.bindString(8, profile.cardNumber)
        statement.bindString(9, profile.homeVenueId)
        statement.bindString(10, profile.preferredVenueId)
        // The flag fields are already Long values on UserProfile (built with toFlag in
        // ProfileMappers), so they go through bindLong like the numbers.
        statement.bindLong(11, profile.isCheckedIn)
        statement.bindLong(12, profile.showYangaBanner)
        statement.bindLong(13, profile.showEvriBexBanner)
        statement.bindLong(14, profile.isDayPassUser)
        statement.bindLong(15, profile.hasGroupLessons)
        statement.bindLong(16, profile.workoutSeriesAreEnabled)
        statement.bindLong(17, profile.weeklyGoal)
        statement.bindLong(18, profile.emailVerifiedAt)
        statement.bindLong(19, profile.hasYanga)
      }
      1 -> {
        @Suppress("UNCHECKED_CAST")
        val config = arg as HttpClientConfig<OkHttpConfig>
        // engine runs the previously configured engine block before the new one.
        config.engine { addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }) }
      }
      2 -> {
        val onLogoutConfirm = captured as () -> Unit
        onLogoutConfirm()
      }
      3 -> {
        val analytics = captured as AnalyticsTracker
        analytics.logAction(AnalyticsScreen.EvriBex, emptyMap())
      }
      else -> {
        // Columns 2, 4 and 5 may be NULL; the other six use !!, so a NULL there throws
        // NullPointerException.
        val cursor = arg as SqlCursor
        val mapper = captured as (String, String, String?, String, String?, String?, String, String, String) -> Any?
        return mapper(
          cursor.getString(0)!!,
          cursor.getString(1)!!,
          cursor.getString(2),
          cursor.getString(3)!!,
          cursor.getString(4),
          cursor.getString(5),
          cursor.getString(6)!!,
          cursor.getString(7)!!,
          cursor.getString(8)!!
        )
      }
    }
    // Branches 0 to 3 fall through to here, so their callers get Unit.
    return Unit
  }
}
