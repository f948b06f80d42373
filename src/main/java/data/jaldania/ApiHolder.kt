package data.jaldania

import app.training.selection.TrainingSelectionKt

/**
 * Only exposes the given TrainingSelectionKt instance and adds no behavior.
 */
class ApiHolder(val api: TrainingSelectionKt)
