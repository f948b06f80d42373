package data.jaldania

import app.training.selection.TrainingSelection

/**
 * Only exposes the given TrainingSelection instance and adds no behavior.
 */
class ApiHolder(val api: TrainingSelection)
