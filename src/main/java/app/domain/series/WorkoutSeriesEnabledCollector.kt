/*
 * True only when a non-null profile has workoutSeriesAreEnabled set to true.
 */
package app.domain.series

import membership.user.UserProfile

class WorkoutSeriesEnabledCollector {
    suspend operator fun invoke(profile: UserProfile?): Boolean = profile?.workoutSeriesAreEnabled == true
}
