/*
 * Persists favorite changes for series and trainings. onSeriesLikeButtonClicked maps the UI model
 * to a domain model with SeriesMapper, then saves it through the ContentHolder's source or deletes
 * it through the ErrorHolder's source. setTrainingAsNonFavorite hands the training to
 * RemoveFavoriteUseCase. Both are suspend functions, so they must be called from a coroutine.
 */
package favorites

import androidx.lifecycle.ViewModel
import app.content.holder.ContentHolder
import app.content.holder.ErrorHolder
import app.domain.profile.BoolSource
import events.EventChannel2
import app.explore.me.ExploreMeActions
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import explore.series.presentation.SeriesMapper
import nl.syrirel.domain.training.model.Training
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

internal class FavoritesMutationsViewModel : ViewModel {
    private val removeFavoriteUseCase: RemoveFavoriteUseCase
    private val trainingRepository: AddFavoriteUseCase
    private val addFavoriteGateway: ContentHolder
    private val removeFavoriteGateway: ErrorHolder
    private final val analyticsTracker: BoolSource
    private val uiMapper: SeriesMapper
    val favoritesEvents: EventChannel2<ExploreMeActions>

    constructor(
        removeFavoriteUseCase: RemoveFavoriteUseCase,
        trainingRepository: AddFavoriteUseCase,
        addFavoriteGateway: ContentHolder,
        removeFavoriteGateway: ErrorHolder,
        analyticsTracker: BoolSource,
        uiMapper: SeriesMapper
    ) : super() {
        this.removeFavoriteUseCase = removeFavoriteUseCase
        this.trainingRepository = trainingRepository
        this.addFavoriteGateway = addFavoriteGateway
        this.removeFavoriteGateway = removeFavoriteGateway
        this.analyticsTracker = analyticsTracker
        this.uiMapper = uiMapper
        // Each ViewModel instance creates its own channel, so events are not shared between
        // instances.
        this.favoritesEvents = EventChannel2()
    }

    // ─────────────────────────────────────────────────────
    // Favoriet toggelen
    // ─────────────────────────────────────────────────────
    suspend fun onSeriesLikeButtonClicked(uiModel: ExploreSeriesUIModel) {
        val model = SeriesMapper.toDomain(uiModel)
        // The flag is taken as the target state: true saves the series and false deletes it, so
        // the UI model must already hold the new value when passed in.
        if (uiModel.isFavorite) {
            addFavoriteGateway.source.saveFavorite(model)
        } else {
            removeFavoriteGateway.source.deleteFavorite(model)
        }
    }

    suspend fun setTrainingAsNonFavorite(training: Training) {
        removeFavoriteUseCase.removeFavorite(training)
    }
}
