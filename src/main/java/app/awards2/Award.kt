/*
 * Holds one award: category key and value, display texts, image URL, award count and a nullable
 * last-awarded time.
 */
package app.awards2

import kotlinx.datetime.LocalDateTime as Timestamp

data class Award(
    val uuid: String,
    val categoryKey: String,
    val categoryValue: String,
    val identifier: String,
    val name: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val count: Int,
    val lastAwardedAt: Timestamp?
)
