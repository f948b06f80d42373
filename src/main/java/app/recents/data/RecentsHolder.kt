/*
 * Wraps the TrainingSelection that the recents mapping reads its selectors from.
 */
package app.recents.data

import app.training.selection.TrainingSelection

class RecentsHolder(
    val recentsSource: TrainingSelection
) {
}
