/*
 * Holds a TrainingRepository in a public property and defines nothing else.
 */
package app.workout.usecase

import app.training.repository2.TrainingRepository

class FilterUseCase(val dataSource: TrainingRepository)
