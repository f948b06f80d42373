/*
 * Immutable Compose UI model holding display text and an optional image URL.
 */
package elroren

import androidx.compose.runtime.Immutable

@Immutable
data class ElroRenOverviewUIModel(
    val text: String,
    val imageUrl: String?,
)
