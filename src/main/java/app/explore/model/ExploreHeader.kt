/*
 * Header variants of the explore screen, typed as ExploreItem.ExploreHeaderItem.
 */
package app.explore.model

sealed class ExploreHeader : ExploreItem.ExploreHeaderItem {
    data class MainHeader(
        val imageUrl: String,
    ): ExploreHeader()

    data class TrainingsHeader(
        val numberOfResultsLabel: String,
    ): ExploreHeader()
}
