package app.profile2

import app.club.model.UserProfile
import app.screens.ScreenViewModel
import app.screens.events.ScreenEvent
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsScreen

/**
 * Shared single-argument callback; [branch] selects the behaviour and [captured] holds the value it works with.
 */
class ProfileActions(
  private val captured: Any?,
  private val branch: Int,
) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    // Each branch casts captured and arg to the types it expects, so pairing a branch with the
    // wrong values throws ClassCastException.
    when (branch) {
      0 -> {
        val statement = arg as p.e_2
        val profile = captured as UserProfile
        // Binds all 20 profile columns at indexes 0 to 19. The order must match the column list of
        // the statement being bound.
        statement.bindString(0, profile.membershipNumber)
        statement.bindString(1, profile.firstName)
        statement.bindString(2, profile.namePrefix)
        statement.bindString(3, profile.surname)
        statement.bindString(4, profile.phone)
        statement.bindString(5, profile.email)
        statement.bindString(6, profile.emailStatus)
        statement.bindString(7, profile.emailUrl)
        statement.bindString(8, profile.cardNumber)
        statement.bindString(9, profile.homeGymId)
        statement.bindString(10, profile.primaryGymId)
        statement.a(11, profile.isCheckedIn)
        statement.a(12, profile.hasYanga)
        statement.a(13, profile.showYangaBanner)
        statement.a(14, profile.showEvriBexBanner)
        statement.a(15, profile.isDayPassUser)
        statement.a(16, profile.hasGroupLessons)
        statement.a(17, profile.weeklyGoal)
        statement.a(18, profile.emailVerifiedAt)
        statement.a(19, profile.workoutSeriesAreEnabled)
      }
      1 -> {
        val config = arg as i6.c_2<*>
        val interceptor = I0.a_2()
        val engineBlock = i6.b_2(interceptor)
        // Runs the previously configured engine block before the new one.
        val previousBlock = config.a_5
        config.a_5 = i6.d_2(previousBlock as (Any?) -> Unit, engineBlock)
      }
      2 -> {
        val onLogoutConfirm = captured as () -> Unit
        onLogoutConfirm()
      }
      3 -> {
        val analytics = captured as AnalyticsTracker
        analytics.trackScreen(AnalyticsScreen.EvriBex, emptyMap())
      }
      4 -> {
        val builder = arg as o8.a_2
        val serializer = captured as q8.G0_2<*, *, *>
        // Elements are added in this fixed order under the names first, second and third, each
        // from the matching serializer field.
        val firstDescriptor = serializer.a.a()
        val annotations = emptyList<Annotation>()
        builder.a("first", firstDescriptor, annotations, false)
        builder.a("second", serializer.b.a(), annotations, false)
        builder.a("third", serializer.c.a(), annotations, false)
      }
      5 -> (arg as ScreenViewModel).onEvent(captured as ScreenEvent.Action)
      else -> {
        // Columns 2, 4 and 5 may be null. A null in any other column throws NullPointerException
        // from the !! operator.
        val cursor = arg as p.c_2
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
    // Every branch except the cursor one returns Unit.
    return Unit
  }
}
