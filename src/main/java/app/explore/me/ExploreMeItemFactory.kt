package app.explore.me

import app.explore2.DeeplinkType
import app.explore2.ExploreHeader
import app.explore2.ExploreItem
import app.explore2.ExploreTrainUIModel
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel
import app.explore2.ExploreSection
import app.explore2.ExploreTrainDeeplinkUIModel
import app.training.ui.JaldaNiaProgramMapper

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
     * The explore list: the deeplinks, the favorite trainings, the workout series when they are
     * shown, the programmes when there are any, then the main categories.
     */
    fun mapToExploreTrainItems(model: ExploreTrainUIModel): List<ExploreItem> = buildList {
        add(buildCarousels(model.recents.workouts.size + model.recents.zenveLor.size))
        add(ExploreHeader.FavoritesHeader(trainings.recentsTitle, model.favoriteTrainings.isEmpty()))
        add(ExploreSection.FavoritesSection(model.favoriteTrainings))
        if (model.workoutSeriesShouldBeShown) {
            add(ExploreHeader.SeriesHeader(trainings.loadingMessage, model.favoriteSeries.isNotEmpty()))
            add(ExploreSection.SeriesSection(model.favoriteSeries))
        }
        if (model.jaldaNiaPrograms.isNotEmpty()) {
            add(ExploreHeader.JaldaNiaHeader())
            add(ExploreSection.JaldaNiaSection(JaldaNiaProgramMapper.map(model.jaldaNiaPrograms)))
        }
        add(ExploreHeader.MainCategoriesHeader(trainings.videosTitle))
        add(
            ExploreSection.MainCategoriesSection(
                model.mainCategories.map { MainCategoryUIModel(it.id, it.label, it.description, it.imageUrl, it.iconUrl) }
            )
        )
    }

    /**
     * The same list without content, shown while loading: series for subscribed members, the
     * programmes for the others.
     */
    fun mapToPlaceholderItems(isSubscribed: Boolean): List<ExploreItem> = buildList {
        add(buildCarousels(0))
        add(ExploreHeader.FavoritesHeader(trainings.recentsTitle, true))
        add(ExploreSection.FavoritesSection(emptyList()))
        if (isSubscribed) {
            add(ExploreHeader.SeriesHeader(trainings.loadingMessage, false))
            add(ExploreSection.SeriesSection(emptyList()))
        } else {
            add(ExploreHeader.JaldaNiaHeader())
            add(ExploreSection.JaldaNiaSection(emptyList()))
        }
        add(ExploreHeader.MainCategoriesHeader(trainings.videosTitle))
        add(ExploreSection.MainCategoriesSection(emptyList()))
    }
}
