package app.workout.session

import app.formatting.FormatterUtils

/**
 * Holds the formatter used to build exercise group titles.
 */
class ExerciseDependencies(val exerciseRepository: FormatterUtils)
