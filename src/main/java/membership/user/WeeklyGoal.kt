/*
 * Wraps a weekly goal as a single integer amount with no range check.
 */
package membership.user

data class WeeklyGoal(val amount: Int)
