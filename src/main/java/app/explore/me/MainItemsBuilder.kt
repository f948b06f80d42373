/*
 * Assembles the explore list for a loaded model in a fixed order: carousel, JaldaNia programmes,
 * main categories, favourites, then series. Each sub-builder fills its own fresh collector, and
 * its items are then appended to the outer one. From mapToExploreTrainItems, section and model are
 * the same object.
 */
package app.explore.me

import app.explore2.ExploreHeader
import app.explore2.ExploreItem
import app.explore2.ExploreSection
import app.explore2.ExploreTrainUIModel
import app.ui.drag.DragOrProgramLambda
import coroutines.util.ItemCollector

/** Builds all explore items for a loaded [ExploreTrainUIModel]. */
class MainItemsBuilder(
    val owner: ExploreMeItemFactory,
    val section: ExploreTrainUIModel,
    val model: ExploreTrainUIModel
) : (ItemCollector<ExploreItem>) -> Unit {

    override fun invoke(collector: ItemCollector<ExploreItem>) {
        val workoutCount = section.recents.workouts.size
        val videoCount = section.recents.zenveLor.size
        // The recently added count sums recent workouts and videos. For example, 3 workouts plus 2
        // videos gives 5.
        collector.addNonNull(owner.buildCarousels(workoutCount + videoCount))

        val programsBuilder = DragOrProgramLambda(1, owner, section.jaldaNiaPrograms)
        val programsCollector = ItemCollector<ExploreItem>()
        programsBuilder.invoke(programsCollector)
        addAllTo(collector, programsCollector.items.toList())

        val categoryBuilder = CategoryItemsBuilder(owner, section.mainCategories)
        val categoryCollector = ItemCollector<ExploreItem>()
        categoryBuilder.invoke(categoryCollector)
        addAllTo(collector, categoryCollector.items.toList())

        val list = section.favoriteTrainings
        // The favourites header and section are always added. The header's flag is true when
        // favoriteTrainings is empty.
        addAllTo(
            collector,
            listOf<ExploreItem>(
                ExploreHeader.FavoritesHeader(owner.trainings.recentsTitle, list.isEmpty()),
                ExploreSection.FavoritesSection(list)
            )
        )

        // hasSeries here is true exactly when favoriteSeries has entries.
        val seriesBuilder = SeriesItemsBuilder(owner, !model.favoriteSeries.isEmpty(), model)
        val seriesCollector = ItemCollector<ExploreItem>()
        seriesBuilder.invoke(seriesCollector)
        addAllTo(collector, seriesCollector.items.toList())
    }
}
