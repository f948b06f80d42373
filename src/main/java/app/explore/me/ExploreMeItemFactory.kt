package app.explore.me

import app.explore2.DeeplinkType
import app.explore2.ExploreItem
import app.explore2.ExploreTrainUIModel
import app.explore2.ExploreSection
import app.explore2.ExploreTrainDeeplinkUIModel
import app.training.ui.JaldaNiaProgramMapper
import coroutines.util.ItemCollector

/**
 * Builds the deeplink carousel from the strings in trainings.
 */
class ExploreMeItemFactory(
    val labels: JaldaNiaProgramMapper,
    val stability: StabilityParams,
    val trainings: ExploreMeStrings
) {

    /** Builds the deeplink carousel; [lessonCount] feeds the recently added item. */
    fun buildCarousels(lessonCount: Int): ExploreSection.DeeplinksSection {
        // Always three deeplinks in order recently added, popular, on demand; only the first
        // depends on lessonCount.
        val trainings = this.trainings
        // Recently added and on demand pass null where popular passes retryLabel.
        return ExploreSection.DeeplinksSection(
            listOf(
                ExploreTrainDeeplinkUIModel(
                    null,
                    trainings.noConnectionMessage,
                    trainings.itemCountText(lessonCount),
                    DeeplinkType.RECENTLY_ADDED
                ),
                ExploreTrainDeeplinkUIModel(
                    trainings.retryLabel,
                    trainings.emptyMessage,
                    trainings.errorMessage,
                    DeeplinkType.POPULAR
                ),
                ExploreTrainDeeplinkUIModel(
                    null,
                    trainings.bookingsTitle(),
                    trainings.seriesTitle,
                    DeeplinkType.ON_DEMAND
                )
            )
        )
    }

    /**
     * The explore list of a loaded [model], in [MainItemsBuilder]'s order.
     */
    fun mapToExploreTrainItems(model: ExploreTrainUIModel): List<ExploreItem> =
        ItemCollector<ExploreItem>().also(MainItemsBuilder(this, model, model)).items

    /**
     * The list without content, shown while loading: the programmes for members without a
     * subscription ([FooterItemsBuilder] leaves them out for the subscribed).
     */
    fun mapToPlaceholderItems(isSubscribed: Boolean): List<ExploreItem> =
        ItemCollector<ExploreItem>().also(FooterItemsBuilder(this, isSubscribed)).items
}
