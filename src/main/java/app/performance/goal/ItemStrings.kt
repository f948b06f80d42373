/*
 * Wraps a GoalStrings instance for GoalDependencies and adds no behaviour.
 */
package app.performance.goal

class ItemStrings(val strings: GoalStrings)
