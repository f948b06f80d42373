/*
 * Turns main categories into a header plus a section of UI models. Both are added to the collector
 * only when the category list is not empty.
 */
package app.explore.me

import app.category.MainCategory
import app.explore2.ExploreHeader
import app.explore2.ExploreItem
import app.explore2.ExploreSection
import coroutines.util.ItemCollector
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel

/** Adds the main categories header and section when there are categories. */
class CategoryItemsBuilder(
    val owner: ExploreMeItemFactory,
    val mainCategories: List<MainCategory>
) : (ItemCollector<ExploreItem>) -> Unit {

    override fun invoke(collector: ItemCollector<ExploreItem>) {
        // The header is built even for an empty list; null is passed in its place, so it is not
        // added.
        val videos = ExploreHeader.MainCategoriesHeader(owner.trainings.videosTitle)
        collector.addNonNull(if (!mainCategories.isEmpty()) videos else null)
        val list = mainCategories.map { category ->
            MainCategoryUIModel(
                category.id,
                category.label,
                category.description,
                category.imageUrl,
                category.iconUrl
            )
        }
        val categories = ExploreSection.MainCategoriesSection(list)
        collector.addNonNull(if (!mainCategories.isEmpty()) categories else null)
    }
}
