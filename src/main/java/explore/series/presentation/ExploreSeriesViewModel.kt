/*
 * Drives the explore-series screen by observing series details for the selected filters and
 * publishing the result in seriesElements, while loadingStateFlow moves to loading, then idle or
 * an error cause. Each details emission passes through ViewModelFlowCollector, which builds
 * recommendations, filters and items and reads and writes this view model's seriesList and
 * selectedSeries. Filter clicks replace currentFilters and restart the load. Like clicks record
 * selectedSeries so the next emission flips that series' favourite flag. One-off actions go out on
 * events to a SeriesEventSink, and screen commands go out on navigation as SeriesViewEvents.
 */
package explore.series.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.holder.ContentHolder
import app.content.holder.ErrorHolder
import app.domain.profile.BoolSource
import app.domain.series.SeriesPlanHolder
import app.domain.series.SeriesSessionHolder
import app.error.ErrorCause
import events.EventChannel2
import app.livedata.UiState
import app.ui.util.Logger2
import app.recommendation.GetRecommendedSeries
import app.series.SeriesFilter
import explore.ExploreSeriesFilters
import app.ui.util.asyncOn
import app.venue.specialist.NavActionHandler
import explore.ExploreSeriesElements
import explore.series.filter.ActiveFilters
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import uistate.setError
import uistate.setIdle
import uistate.setLoading

class ExploreSeriesViewModel(
    internal val seriesUseCase: GetRecommendedSeries,
    private val tagsUseCase: SeriesPlanHolder,
    private val detailsUseCase: SeriesSessionHolder,
    private val filterStore: ActiveFilters,
    private val analytics: ContentHolder,
    private val errorHolder: ErrorHolder,
    private val loginState: BoolSource,
    private val filterMapper: ExploreSeriesStabilityMarker,
    internal val seriesMapper: SeriesMapper,

    ) : ViewModel() {

    /**
     * Carries one-off actions for a SeriesEventSink, such as OpenSeriesEvent.
     */
    val events = EventChannel2<SeriesEventSink>()
    private val loadingState = MutableStateFlow<UiState>(UiState.IdleState)
    val loadingStateFlow = loadingState.asStateFlow()
    /**
     * Stays null until the first successful emission; onTryAgainClicked treats null as an empty
     * list.
     */
    private val seriesState = MutableStateFlow<ExploreSeriesElements?>(null)
    val seriesElements = seriesState.asStateFlow()
    /**
     * Starts empty, so the first load passes no filters; only onFilterClicked replaces it.
     */
    private var currentFilters: List<SeriesFilter> = emptyList()
    /**
     * Kept so that starting a new load cancels the previous collection, leaving one observation
     * running at a time.
     */
    private var loadJob: Job? = null
    val navigation = EventChannel2<SeriesViewEvents>()
    /**
     * Shared with ViewModelFlowCollector, which reads selectedSeries and reads and replaces
     * seriesList on each emission.
     */
    internal var selectedSeries: ExploreSeriesUIModel? = null
    internal var seriesList: List<ExploreSeriesUIModel> = emptyList()

    /**
     * At each level of the cause chain it checks TimeOut, then Connectivity, then Server, and
     * stops at the first match; for example a wrapper whose cause is a ServerError gives Server.
     */
    private fun Throwable.handleError() {
        // Walks the cause chain until a known error type is found
        var error: Throwable = this
        var cause = ErrorCause.Unknown
        while (true) {
            if (error is TimeOutException) {
                cause = ErrorCause.TimeOut
                break
            }
            if (error is ConnectivityError) {
                cause = ErrorCause.Connectivity
                break
            }
            if (error is ServerError) {
                cause = ErrorCause.Server
                break
            }
            // When the chain ends without a match, cause stays Unknown.
            error = error.cause ?: break
        }
        loadingState.setError(
            cause
        )
        // Logs the original throwable, not the matched cause.
        Logger2.e(this)
    }

    /**
     * Clearing the selection and the kept list makes the collector take fresh recommendations
     * instead of flipping a flag in an old list.
     */
    fun loadSeriesElements() {
        selectedSeries = null
        seriesList = emptyList()
        loadJob?.cancel()
        loadJob = viewModelScope.asyncOn(Logger2::e) {
            // Active filters are worked out once per load, so later filter changes take effect
            // only through another call.
            val activeFilters = filterStore.filterActive(currentFilters)
            // The collector emits ExploreSeriesElements into this flow builder; null details are
            // dropped before they reach it.
            flow {
                tagsUseCase.series.observeSeriesDetails(activeFilters).filterNotNull()
                    .collect(ViewModelFlowCollector(this, this@ExploreSeriesViewModel))
            }
                .onStart { loadingState.setLoading() }
                .map { series ->
                    val shouldNavigateToPurchases =
                        loginState() && series.items.isEmpty()
                    // True only for a signed-in user whose list is empty; a signed-out user with
                    // no items just sees the empty list.
                    series to shouldNavigateToPurchases
                }
                .catch { error ->
                    error.handleError()
                }.collect { (data, shouldNavigate) ->
                    seriesState.value = data
                    // Idle is set only after data arrives; on failure the catch leaves the state
                    // set by handleError, and the flow completes.
                    loadingState.setIdle()
                    if (shouldNavigate) {
                        // Sent after the new state is published, so the screen already holds the
                        // empty result.
                        navigation.send(NavActionHandler(3))
                    }
                }
        }
    }

    fun onOpenSeriesClicked(series: ExploreSeriesUIModel) {
        events.send(OpenSeriesEvent(series))
    }

    /**
     * Likes a series that is not a favorite yet and unlikes one that is. The series is kept as
     * selectedSeries, so the next catalog emission flips its flag in the shown list.
     */
    fun onLikeClicked(series: ExploreSeriesUIModel) {
        // Set before the coroutine starts, so the flip happens on the next emission even if the
        // favourite call fails.
        selectedSeries = series
        viewModelScope.asyncOn(Logger2::e) {
            // The favourite decision uses the flag as shown in the UI; phases are not carried
            // over.
            val domain = SeriesMapper.toDomain(series)
            if (domain.isFavorite) {
                analytics.source.deleteFavorite(domain)
            } else {
                errorHolder.source.saveFavorite(domain)
            }
        }
    }

    /**
     * Keeps the filters the user set and reloads the series with the selected ones; the screen
     * shows placeholders until the new list arrives.
     */
    fun onFilterClicked(filters: List<ExploreSeriesFilters>) {
        // Every filter is kept with its selected flag; ActiveFilters picks the selected ones when
        // the load starts.
        currentFilters = filters.map { SeriesFilter(it.title, it.keyword, it.isSelected) }
        // Tells the screen to show placeholders before the reload starts.
        navigation.send { it.refreshElements() }
        loadSeriesElements()
    }

    /**
     * A signed-in member with an empty list and no error is sent away from the screen, as after
     * a load; otherwise the series are loaded again.
     */
    fun onTryAgainClicked() {
        // A null state counts as empty. For example, a signed-in user after an empty successful
        // load is navigated away, while the same user in the error state triggers a reload.
        val closeScreen = loginState() && seriesState.value?.items.orEmpty().isEmpty() &&
            loadingState.value !is UiState.ErrorState
        if (closeScreen) {
            navigation.send(NavActionHandler(3))
        } else {
            loadSeriesElements()
        }
    }
}
