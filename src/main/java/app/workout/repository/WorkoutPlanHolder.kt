/*
 * Wraps a WorkoutRepository in a public read-only property and defines no behaviour.
 */
package app.workout.repository

class WorkoutPlanHolder(val repository: WorkoutRepository)
