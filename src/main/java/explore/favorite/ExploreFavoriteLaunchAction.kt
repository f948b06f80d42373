/*
 * Runs, through asyncOn on the view model's scope, a collection of sorted favorite trainings and
 * returns the view model's favorites state as a read-only StateFlow. The filter state turns
 * loading on start, and each value is mapped through analytics, stored, and sets the filter idle.
 * A failure is logged, empties the list and sets an error cause found by walking the throwable's
 * cause chain.
 */
package explore.favorite

import androidx.lifecycle.viewModelScope
import app.error.ErrorCause
import app.favorite.SortedFavoritesFlow
import app.ui.util.asyncOn
import app.zenvelor.BraviVelItem
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.logging.Logger
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import uistate.setIdle
import uistate.setLoading
import uistate.setError

internal class ExploreFavoriteLaunchAction(private val viewModel: ExploreFavoriteViewModel) :
    () -> StateFlow<List<BraviVelItem>> {

    override fun invoke(): StateFlow<List<BraviVelItem>> {
        viewModel.viewModelScope.asyncOn(onError = { throwable ->
            Logger.logError(throwable)
        }) {
            SortedFavoritesFlow(viewModel.favoriteRepository.dataSource.observeTrainings()).map {
                viewModel.analytics.map(it)
            }.onStart {
                viewModel.filterState.setLoading()
            }.catch { throwable ->
                Logger.logError(throwable)
                viewModel.favoriteState.value = emptyList()
                viewModel.filterState.setError(throwable.getErrorCause())
            }.collect {
                viewModel.favoriteState.value = it
                viewModel.filterState.setIdle()
            }
        }
        return viewModel.favoriteState.asStateFlow()
    }
}

// walks the cause chain until a known error type is found
private fun Throwable.getErrorCause(): ErrorCause {
    var error: Throwable = this
    while (true) {
        val cause = error.cause
        if (error is TimeOutException) return ErrorCause.TimeOut
        if (error is ConnectivityError) return ErrorCause.Connectivity
        if (error is ServerError) return ErrorCause.Server
        // Check order sets priority within one throwable; a wrapper whose cause is a ServerError
        // gives Server, and a chain ending with no match gives Unknown.
        error = cause ?: return ErrorCause.Unknown
    }
}
