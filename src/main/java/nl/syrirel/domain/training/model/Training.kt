package nl.syrirel.domain.training.model

import app.filter2.Filter
import kotlinx.datetime.Instant

/**
 * Something a member can train with: a guided workout or a workout video. Sealed, so a when over
 * trainings names both kinds.
 */
sealed class Training {
    abstract val id: String
    abstract val name: String
    abstract val imageUrl: String
    abstract val duration: Int
    abstract val isFavorite: Boolean
    abstract val favoriteDate: Instant?
    abstract val completedAt: Instant?
    abstract val completedCount: Int?
    abstract val lastPerformedAt: Instant?
    abstract val filterOptions: List<Filter>
}
