package nl.syrirel.domain.training.model

import app.filter2.Filter
import kotlinx.datetime.Instant

/**
 * A workout video: played in the video player, its watch time reported to the backend.
 */
data class BraviVel(
    override val id: String,
    override val name: String,
    val category: String,
    val subCategory: String,
    override val duration: Int,
    override val imageUrl: String,
    val videoUrl: String,
    val proficiencies: List<String>,
    override val isFavorite: Boolean,
    override val favoriteDate: Instant?,
    override val completedAt: Instant?,
    override val completedCount: Int?,
    override val lastPerformedAt: Instant? = null,
    override val filterOptions: List<Filter> = listOf(),
    val language: String,
) : Training()
