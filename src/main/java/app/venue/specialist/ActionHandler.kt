/*
 * Runs one of three callbacks chosen by kind, casting the captured target, and for kind 0 the
 * incoming value, to the type that branch needs. A mismatched type throws ClassCastException.
 */
package app.venue.specialist

import app.tracking.AnalyticsTracker
import app.cash.sqldelight.db.SqlPreparedStatement
import db.Specialist
import effects.OnboardingSideEffect
import nl.syrirel.app.onboarding.OnboardingActivity
import tracking.AnalyticsAction

class ActionHandler(private val target: Any?, private val kind: Int) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val statement = value as SqlPreparedStatement
                val specialist = target as Specialist
                // Positions 0 to 6 follow the order id, name, role, imageUrl, quote, info,
                // venueId, which is the same order SpecialistMapper reads the columns back.
                statement.bindString(0, specialist.id)
                statement.bindString(1, specialist.name)
                statement.bindString(2, specialist.role)
                statement.bindString(3, specialist.imageUrl)
                statement.bindString(4, specialist.quote)
                statement.bindString(5, specialist.info)
                statement.bindString(6, specialist.venueId)
            }
            1 -> {
                val analyticsTracker = target as AnalyticsTracker
                // The incoming value is ignored, and the action is logged with no extra
                // properties.
                analyticsTracker.logAction(AnalyticsAction.EvriBexError, emptyMap())
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so a new kind needs its own branch above
                // this one.
                val onboardingActivity = target as OnboardingActivity
                onboardingActivity.viewModel.value.sideEffects.emit(OnboardingSideEffect.BackPressed)
            }
        }
    }

}
