/*
 * Pairs a performance list with an optional weekly goal, serving as the combining function for two
 * flows.
 */
package app.performance.goal

import fitness.performance.Performance
import membership.user.WeeklyGoal

object CreatePairReference : suspend (List<Performance>, WeeklyGoal?) -> Pair<List<Performance>, WeeklyGoal?> {
    override suspend fun invoke(first: List<Performance>, second: WeeklyGoal?): Pair<List<Performance>, WeeklyGoal?> {
        return Pair(first, second)
    }
}
