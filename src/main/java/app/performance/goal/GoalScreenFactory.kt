/*
 * Pairs a goal state factory with toolbar strings and holds no logic itself.
 */
package app.performance.goal

class GoalScreenFactory(
    val stateFactory: GoalStateFactory,
    val strings: ToolbarStrings
)
