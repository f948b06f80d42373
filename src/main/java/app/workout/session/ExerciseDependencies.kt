/*
 * Holds the formatter that WorkoutExerciseState uses to build exercise group titles.
 */
package app.workout.session

import format.FormatterUtils

class ExerciseDependencies(val exerciseRepository: FormatterUtils)
