/*
 * Drives the Explore Me tab by building its item list from six sources: favourites, ranked series,
 * suggested workouts, recent entries, a series-enabled flag and fetched series. It exposes that
 * list, a loading state and one-shot navigation events. Reading itemsFlow the first time starts
 * loadItems, which combines the sources into an ExploreTrainUIModel and maps it through
 * ExploreMeItemFactory into list items. Placeholder items are shown while loading and again after
 * a failure, when the error handler puts an ErrorCause on the loading state.
 */
package app.explore.me

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

import app.favorite.FavoritesDataSourceHolder
import app.categories.ItemHolder
import app.domain.series.SeriesConfigHolder
import app.domain.series.SeriesDataHolder
import app.domain.series.WorkoutSeriesEnabledCollector
import app.wrapper.ServiceWrapper
import app.session.LoggedInCheck
import app.workout.repository.BridaRenHolder
import app.domain.series.SeriesSessionHolder
import explore.series.presentation.SeriesMapper
import app.training.ui.TrainingUiMapper
import app.domain.observe.FlagUpdater
import app.explore2.ExploreMeArgs
import app.error2.DeepLink
import app.coroutines2.SerialJob
import events.EventChannel2
import app.zenvelor.BraviVelItem
import app.ui.util.launchWithJob
import app.explore2.ExploreHeader
import app.explore2.ExploreItem
import app.explore2.ExploreTrainUIModel
import app.livedata.UiState
import app.error.ErrorCause
import uistate.setError
import uistate.setIdle
import uistate.setLoading
import app.flow2.combine
import app.logging.Logger
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException

internal class ExploreMeViewModel(
    private val trainingsRepository: FavoritesDataSourceHolder,
    private val seriesRepository: ItemHolder,
    private val demandedTrainingsUseCase: SeriesConfigHolder,
    private val demandedTrainingsSource: SeriesDataHolder,
    private val workoutSeriesEnabled: WorkoutSeriesEnabledCollector,
    private val videosRepository: ServiceWrapper,
    private val isSubscribed: LoggedInCheck,
    private val seriesUseCase: BridaRenHolder,
    private val trainingsUseCase: SeriesSessionHolder,
    private val seriesMapper: SeriesMapper,
    private val exploreTrainMapper: ExploreMeItemFactory,
    private val trainingUIMapper: TrainingUiMapper,
    private val flagUpdater: FlagUpdater,
    private val exploreRepository: ExploreMeArgs
) : ViewModel() {

    /**
     * Backing list for itemsFlow, written by the onStart placeholders, by each combined emission
     * and by the error handler.
     */
    private val itemsState = MutableStateFlow<List<ExploreItem>>(emptyList())
    /**
     * Lazy, so the first read starts loadItems(true) exactly once and puts placeholders up before
     * any data arrives; later reads share the same StateFlow.
     */
    val itemsFlow by lazy {
        loadItems(true)
        itemsState.asStateFlow()
    }
    /**
     * Navigation calls sent as functions taking an ExploreMeActions receiver, collected through
     * singleEvents.
     */
    private val events = EventChannel2<ExploreMeActions>()
    val singleEvents by lazy { events.asFlow() }
    private val loadingState = MutableStateFlow<UiState>(UiState.IdleState)
    val loadingStateFlow = loadingState.asStateFlow()
    private val loadJob = SerialJob(null)

    init {
        // A link into the tab opens its screen once, over the tab: the recents page's, the videos or the series list.
        when (exploreRepository.deepLink) {
            DeepLink.ExploreRecents -> events.send(ExploreMeActions::openDemandedTrainings)
            DeepLink.ExploreVideos -> events.send(ExploreMeActions::openVideos)
            DeepLink.ExploreSeries -> events.send(OpenWorkoutSeriesListRef.INSTANCE)
            else -> Unit
        }
    }

    /**
     * With isItemsQuery true the list is reset to placeholders before loading; with false, the
     * items already shown stay and only the loading state changes.
     */
    fun loadItems(isItemsQuery: Boolean) {
        launchWithJob(loadJob, ::handleTrainingOverviewErrorResponse) {
            // Each training list is mapped to BraviVelItem models; mapLatest drops a mapping that
            // is still running when a newer list arrives.
            val favorites = trainingsRepository.dataSource.observeTrainings().mapLatest(::mapToExploreTrainingUIModels)

            val filteredDemandedItemsFlow = loadRankedSeries().mapLatest(seriesMapper::toUiModels)

            // Series are only fetched for users without a subscription
            val suggestionsState = flow {
                // Emits once per collection, so the subscription is checked when the load starts
                // and is not observed afterwards.
                emit(if (!isSubscribed()) seriesUseCase.repository.loadWorkouts() else emptyList())
            }

            val recents = videosRepository.service.observeEntries()
            // This is a fresh flow, separate from the one inside loadRankedSeries, so
            // isSubscribed() runs for each of them.
            val demandedEnabled = demandedItemsFlow()
            val seriesItems = flow { emit(seriesRepository.item.fetchSeries()) }

            combine(
                favorites,
                filteredDemandedItemsFlow,
                suggestionsState,
                recents,
                demandedEnabled,
                seriesItems,
                ::ExploreTrainUIModel
            ).mapLatest(exploreTrainMapper::mapToExploreTrainItems)
                .onStart {
                    if (isItemsQuery) {
                        itemsState.value = exploreTrainMapper.mapToPlaceholderItems(isSubscribed()).map {
                            // The placeholder programmes header stays hidden until the
                            // programmes arrive.
                            if (it is ExploreHeader.JaldaNiaHeader) {
                                it.copy(isHeaderShown = false)
                            } else {
                                it
                            }
                        }
                    }
                    loadingState.setLoading()
                }
                .collectLatest {
                    // Every combined emission replaces the whole list and ends loading, including
                    // emissions after the first.
                    itemsState.value = it
                    loadingState.setIdle()
                }
        }
    }

    /**
     * Logs the failure, picks an ErrorCause for the loading state, then puts up placeholders built
     * with true; unlike onStart, it does not hide the programmes header here.
     */
    private fun handleTrainingOverviewErrorResponse(throwable: Throwable) {
        Logger.logError(throwable)
        // Walks the cause chain until a known error type is found
        var e = throwable
        val errorCause: ErrorCause
        while (true) {
            val cause = e.cause
            // Each level is tested before its cause, in the order time-out, connectivity, server:
            // a ServerError wrapping a ConnectivityError gives Server, while a plain exception
            // wrapping a TimeOutException gives TimeOut.
            if (e is TimeOutException) {
                errorCause = ErrorCause.TimeOut
                break
            }

            if (e is ConnectivityError) {
                errorCause = ErrorCause.Connectivity
                break
            }

            if (e is ServerError) {
                errorCause = ErrorCause.Server
                break
            }

            if (cause == null) {
                errorCause = ErrorCause.Unknown
                break
            }
            e = cause
        }
        loadingState.setError(errorCause)
        itemsState.value = exploreTrainMapper.mapToPlaceholderItems(true)
    }

    /**
     * flatMapLatest stops observing series details when the flag turns false and starts again when
     * it turns true.
     */
    private fun loadRankedSeries() = demandedItemsFlow().flatMapLatest { isEnabled ->
        if (isEnabled) {
            // Null details count as no items, and only items marked favourite are kept.
            demandedTrainingsUseCase.series.observeSeriesDetails(emptyList()).map { details ->
                details?.items.orEmpty().filter { it.isFavorite }
            }
        } else {
            flowOf(emptyList())
        }
    }

    /**
     * True only for subscribed users whose series setting is enabled, the opposite audience from
     * the suggestions, which load only without a subscription.
     */
    private fun demandedItemsFlow(): Flow<Boolean> = combine(
        demandedTrainingsSource.series().map { workoutSeriesEnabled(it) },
        flow { emit(isSubscribed()) }
    ) { isEnabled, subscribed ->
        isEnabled && subscribed
    }

    /**
     * The when has no else, so it compiles only while BraviVel and Workout cover every kind of
     * Training.
     */
    private fun mapToExploreTrainingUIModels(trainings: List<Training>): List<BraviVelItem> = trainings.map { training ->
        when (training) {
            is BraviVel -> trainingUIMapper.toBraviVelUIModel(training)
            is Workout -> trainingUIMapper.toWorkoutUIModel(training)
        }
    }
}
