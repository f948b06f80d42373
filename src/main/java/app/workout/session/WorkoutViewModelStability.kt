/*
 * Declares an empty class with no members or body.
 */
package app.workout.session

class WorkoutViewModelStability
