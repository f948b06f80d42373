/*
 * Wraps a GoalStrings instance for GoalScreenFactory and adds no behaviour.
 */
package app.performance.goal

class ToolbarStrings(val strings: GoalStrings)
