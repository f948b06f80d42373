/*
 * Models explore list rows as a closed set of three kinds, so a `when` over an ExploreListItem can
 * cover every case without an else branch.
 */
package app.explore3

import kotlinx.datetime.Instant as Instant2
import nl.syrirel.domain.training.model.Training

sealed class ExploreListItem {
    data class Headline(
        val title: String,
        val totalNumberOfWorkouts: Int,
        val description: String,
        val imageUrl: String,
        val tags: List<String>
    ) : ExploreListItem()
    data class Header(
        val title: String
    ) : ExploreListItem()
    /**
     * Carries the whole Training next to its display fields; of these, only lastPerformedAt is
     * nullable.
     */
    data class Item(
        val training: Training,
        val id: String,
        val title: String,
        val imageUrl: String,
        val duration: String,
        val proficiency: String,
        val isFavorite: Boolean,
        val completedCount: Int,
        val lastPerformedAt: Instant2?,
        val trainingWasCompleted: Boolean,
    ) : ExploreListItem()
}
