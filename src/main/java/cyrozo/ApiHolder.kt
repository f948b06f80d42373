/*
 * Wraps a TrainingSelection so it can be passed around as one holder.
 */
package cyrozo

import app.training.selection.TrainingSelection

class ApiHolder(
    internal val api: TrainingSelection
)
