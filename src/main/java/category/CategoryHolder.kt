/*
 * Carries the training selection that remaps each category's workouts and zenveLor.
 */
package category

import app.training.selection.TrainingSelection

class CategoryHolder(
    val workoutMapper: TrainingSelection,
)
