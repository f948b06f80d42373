package app.explore.me

import app.explore2.ExploreHeader
import app.explore2.ExploreItem
import app.explore2.ExploreSection
import coroutines.util.ItemCollector

/** Builds the explore items shown while no content is available yet. */
class FooterItemsBuilder(
    val owner: ExploreMeItemFactory,
    val showFooter: Boolean
) : (ItemCollector<ExploreItem>) -> Unit {

    override fun invoke(collector: ItemCollector<ExploreItem>) {
        val s = owner.trainings
        // Zero is passed because nothing is loaded yet.
        collector.addNonNull(owner.buildCarousels(0))
        // The JaldaNia header and its empty section are added only when showFooter is false.
        collector.addNonNull(if (showFooter) null else ExploreHeader.JaldaNiaHeader())
        collector.addNonNull(if (!showFooter) ExploreSection.JaldaNiaSection(emptyList()) else null)
        collector.addNonNull(ExploreHeader.MainCategoriesHeader(s.videosTitle))
        collector.addNonNull(ExploreSection.MainCategoriesSection(emptyList()))
        // Favorites always appear, marked empty with true.
        addAllTo(
            collector,
            listOf<ExploreItem>(
                ExploreHeader.FavoritesHeader(s.recentsTitle, true),
                ExploreSection.FavoritesSection(emptyList())
            )
        )
    }
}
