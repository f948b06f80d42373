/*
 * Implements TrainingRepository by pairing remote calls with changes to a shared SeriesStateStore,
 * whose StateFlow holds the current SeriesDetails. Favourite changes go through
 * updateSeriesDetails with action objects that rebuild the details via
 * seriesDetailsStore.replaceExercise, while a keyword fetch replaces them outright with
 * setSeriesDetails. Both observe methods start from the store's StateFlow, run a synchronisation
 * in onStart for every new collector, and drop consecutive equal values.
 */
package app.workout.functions

import app.card.ui.PlacementOrFavoriteAction
import app.repository.RepositoryHolder
import app.series.Series
import app.series.SeriesDetails
import app.series.SeriesFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import nl.syrirel.domain.training.model.Training
import training.source.TrainingRepository

class ReactiveSeriesRepository(
    val remoteSource: RepositoryHolder,
    val favoriteSource: training2.TrainingRepository,
    val seriesStore: SeriesStateStore,
    val seriesDetailsStore: WorkoutUpdater
) : TrainingRepository {
    override suspend fun fetchSeriesByKeywords(filters: List<SeriesFilter>): SeriesDetails {
        val keywords = filters.map {
            it.keyword
        }
        // No filters means no keyword query; otherwise the non-blank keywords joined by commas
        val query = if (keywords.isEmpty()) {
            null
        } else {
            // A non-empty list whose keywords are all blank gives an empty string, not null; for
            // example, keywords "a", " " and "b" give "a,b".
            keywords.filter { !it.isBlank() }.joinToString(",")
        }
        return remoteSource.repository.fetchProfile(query)
    }

    override suspend fun deleteTrainingFromFavorites(
        seriesId: String,
        training: Training
    ) {
        // The favourites repository makes the remote call and hands its list to the favourites
        // and the other pages that show a training's heart.
        favoriteSource.removeTraining(training)

        // The store changes only after removeTraining returns, so a thrown exception leaves the
        // details untouched; the action's result is cast to SeriesDetails? before it is handed
        // back to the store.
        seriesStore.updateSeriesDetails {
            PlacementOrFavoriteAction(
                1, this@ReactiveSeriesRepository, seriesId, training
            )(it) as SeriesDetails?
        }
    }

    /**
     * Each collector triggers a fresh fetchMembership for seriesName before it receives values,
     * and then sees only the item whose id equals seriesName.
     */
    override fun observeSeries(seriesName: String): Flow<Series?> {
        val scope = seriesStore.getScope()
        val flow = scope.onStart {
            synchronizeSeries(this@ReactiveSeriesRepository, seriesName)
        }
        return SeriesByNameFlow(
            source = flow, seriesName = seriesName
        ).distinctUntilChanged()
    }

    private suspend fun synchronizeSeries(
        repository: ReactiveSeriesRepository, seriesName: String
    ) {
        // The fetched series goes into ReplaceSeriesAction, so the store merges it into whatever
        // details it holds at update time.
        val series = repository.remoteSource.repository.fetchMembership(seriesName)
        repository.seriesStore.updateSeriesDetails(
            ReplaceSeriesAction(repository, series)
        )
    }

    override suspend fun deleteFavorite(series: Series) {
        // The favourite flag is set to false locally only if this call completes without throwing.
        remoteSource.repository.fetchBookings(seriesId = series.id)

        seriesStore.updateSeriesDetails(
            SetFavoriteAction(
                repository = this@ReactiveSeriesRepository,
                series = series,
                favorite = false
            )
        )
    }

    override suspend fun saveTrainingAsFavorite(
        seriesId: String,
        training: Training
    ) {
        favoriteSource.addTraining(training)
        seriesStore.updateSeriesDetails {
            PlacementOrFavoriteAction(
                1, this@ReactiveSeriesRepository, seriesId, training
            )(it) as SeriesDetails?
        }
    }

    override suspend fun synchronizeSeriesDetails(selectedFilters: List<SeriesFilter>) {
        val series = fetchSeriesByKeywords(selectedFilters)
        var filters = selectedFilters
        // Example: selected [a, x] and server [a, b] give new filters [a selected, b unselected]
        // plus the kept [x], so the result is [x, a, b]; if the server sends no filters, the
        // selected list is stored unchanged.
        if (series.filters.isNotEmpty()) {
            // Server filters are marked selected when their keyword was selected;
            // selected filters unknown to the server are kept in front of them
            val newFilters = series.filters.map {
                SeriesFilter(
                    keyword = it.keyword,
                    name = it.name,
                    isSelected = selectedFilters.any { f ->
                        f.keyword == it.keyword
                    }
                )
            }
            filters = selectedFilters.filter { f ->
                series.filters.none { s ->
                    f.keyword == s.keyword
                }
            } + newFilters
        }
        // Unlike the favourite methods, this replaces the stored details directly instead of
        // transforming them.
        seriesStore.setSeriesDetails(series.copy(filters = filters))
    }

    override fun observeSeriesDetails(filters: List<SeriesFilter>): Flow<SeriesDetails?> {
        val scope = seriesStore.getScope()
        // The filters captured when observe is called are fetched again on every new collection.
        val flow = scope.onStart {
            synchronizeSeriesDetails(filters)
        }
        return flow.distinctUntilChanged()

    }

    override suspend fun saveFavorite(series: Series) {
        // The favourite flag is set to true locally only after this call completes without
        // throwing.
        remoteSource.repository.fetchSchedule(seriesId = series.id)
        seriesStore.updateSeriesDetails(
            SetFavoriteAction(
                repository = this@ReactiveSeriesRepository,
                series = series,
                favorite = true
            )
        )
    }

}
