/*
 * Drives the series details screen: it shows the headline from the navigation arguments, then
 * observes the cached series and turns each emission into the workout list. viewState moves to
 * loading when collection starts and to idle after each list, or to an error state classified from
 * the failure's cause chain. loadedSeries, written by WorkoutsFlow, is the series that saveOrSkip
 * saves. Screen events and navigation leave through the two EventDispatchers.
 */
package explore.series.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.holder.ActionHolder
import app.content.holder.ErrorHolder
import app.content.holder.EventHolder
import app.domain.series.SeriesCacheHolder
import app.error.ErrorCause
import app.events.EventDispatcher
import app.explore3.ExploreListItem
import app.explore3.ExploreSeriesDetailsArgs
import app.livedata.UiState
import app.logging.Logger
import app.series.Series
import app.ui.util.asyncOn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import explore.series.ui.DismissAction
import kotlinx.coroutines.flow.onStart
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import uistate.setIdle
import uistate.setLoading
import uistate.setSuccess

class ExploreSeriesDetailsViewModel(
    private val seriesRepository: SeriesCacheHolder,
    val seriesUseCases: ErrorHolder,
    val workoutLikeUseCase: ActionHolder,
    val workoutUseCase: EventHolder,
    val analytics: LabelHolder,
    val navigationArgs: ExploreSeriesDetailsArgs,
) : ViewModel() {

    var loadedSeries: Series? = null

    val eventSource = EventDispatcher<SeriesNavigation>()
    val eventSourceFlow = eventSource

    private val viewState = MutableStateFlow<UiState>(UiState.IdleState)
    val viewStateFlow = viewState.asStateFlow()
    val events = EventDispatcher<SeriesDetailsEvent>()

    private val workoutsState = MutableStateFlow<List<ExploreListItem>>(emptyList())
    val workoutsStateFlow = workoutsState.asStateFlow()

    val headline = MutableStateFlow<ExploreListItem.Headline?>(null)
    val headlineStateFlow = headline.asStateFlow()


    private val lazyTracker = lazy {
        initialize()
    }

    fun initialize() {
        // Without a series, or with a series lacking an id, the screen settles at success with no
        // data and nothing is observed.
        val series = navigationArgs.series ?: run {
            viewState.setSuccess(null)
            return
        }

        val id = series.id
        if (id == null) {
            viewState.setSuccess(null)
            return
        }

        // The headline is set synchronously from the arguments before the series observation
        // starts.
        LoadHeadlineCoroutine(this, series).invoke()
        asyncOn(viewModelScope, null) {
            // onStart marks loading before the first value; catch only sees failures from the
            // source, the mapping or onStart, not from the collect block.
            WorkoutsFlow(
                source = seriesRepository.series.observeSeries(id).filterNotNull(),
                viewModel = this@ExploreSeriesDetailsViewModel
            ).onStart { viewState.setLoading() }
                .catch { cause ->
                    Logger.e(cause)
                    // Walks the cause chain until a known error type is found.
                    var error: Throwable = cause
                    // Example: a wrapper whose cause is a ConnectivityError maps to Connectivity;
                    // a chain that ends without a known type breaks out and maps to Unknown.
                    while (error !is TimeOutException && error !is ConnectivityError && error !is ServerError) {
                        error = error.cause ?: break
                    }
                    val errorCause = when (error) {
                        is TimeOutException -> ErrorCause.TimeOut
                        is ConnectivityError -> ErrorCause.Connectivity
                        is ServerError -> ErrorCause.Server
                        else -> ErrorCause.Unknown
                    }
                    viewState.value = UiState.ErrorState(errorCause)
                }
                .collect { list ->
                    workoutsState.value = list
                    // The list is stored before the state goes idle, so observers reacting to idle
                    // already see the new items.
                    viewState.setIdle()
                }
        }


    }

    /** Both close buttons leave the series details. */
    fun onCloseButtonClicked() = DismissAction(this)()

    /** The info button opens the series info sheet. */
    fun onInfoButtonClicked() {
        eventSource.send(SeriesNavigation::scrollToTop)
    }

    /** The save button: the loaded series joins the saved series; a failure shows the error. */
    fun saveOrSkip() {
        // Before the first emission no series is loaded and the click is silently ignored.
        val series = loadedSeries ?: return
        asyncOn(viewModelScope, { error -> Logger.e(error); events.send(SeriesDetailsEvent::showError) }) {
            SaveFavouriteCoroutine(this@ExploreSeriesDetailsViewModel, series).invoke()
        }
    }
}
