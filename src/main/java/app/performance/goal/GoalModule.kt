/*
 * Wraps GoalDependencies; GoalStateFactory reads its chart mapper and formatter through it.
 */
package app.performance.goal

class GoalModule(val dependencies: GoalDependencies)
