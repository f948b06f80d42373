/*
 * The header needs both workoutSeriesShouldBeShown and hasSeries. The section needs
 * workoutSeriesShouldBeShown and a non-empty favoriteSeries.
 */
package app.explore.me

import app.explore2.ExploreHeader
import app.explore2.ExploreItem
import app.explore2.ExploreSection
import app.explore2.ExploreTrainUIModel
import coroutines.util.ItemCollector

/** Adds the workout series header and section when series are enabled. */
class SeriesItemsBuilder(
    val owner: ExploreMeItemFactory,
    val hasSeries: Boolean,
    val model: ExploreTrainUIModel
) : (ItemCollector<ExploreItem>) -> Unit {

    override fun invoke(collector: ItemCollector<ExploreItem>) {
        val sectionHeader = ExploreHeader.SeriesHeader(owner.trainings.loadingMessage, hasSeries)
        val shouldBeShown = model.workoutSeriesShouldBeShown
        // From MainItemsBuilder, hasSeries matches favoriteSeries being non-empty, so header and
        // section appear together. Passing hasSeries true with no series would add only the
        // header.
        collector.addNonNull(if (!shouldBeShown || !hasSeries) null else sectionHeader)
        val seriesOfFavoriteExercises = model.favoriteSeries
        val section = ExploreSection.SeriesSection(seriesOfFavoriteExercises)
        collector.addNonNull(if (shouldBeShown && !seriesOfFavoriteExercises.isEmpty()) section else null)
    }
}
