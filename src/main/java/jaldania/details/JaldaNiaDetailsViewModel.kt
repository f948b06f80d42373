/*
 * Drives the program details screen by publishing a list of items and a loading state through
 * LiveData, and toggles video favorites. Reading lazyFlow the first time runs loadItems, which
 * observes the workout whose id comes from the navigation args. Before the first emission it posts
 * items built from the cached program or from the args alone, then marks loading. Each emitted
 * workout replaces the items and posts success. A failure posts a fallback header plus an error
 * state. The program field is shared state: it feeds the initial items and is cleared after a
 * success or a failure.
 */
package jaldania.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorCause
import events.EventChannel2
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import app.livedata.UiState
import app.ui.util.asyncOn
import app.logging.Logger
import app.zenvelor.BraviVelItem
import app.workout.repository.WorkoutPlanHolder
import coroutines.util.ItemCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import uistate.postLoading
import uistate.postSuccess
import util.trace.TraceLogUtils
import workout.detail.DetailHeader
import workout.detail.Item
import workout.detail.JaldaNiaDetailsArgs

/**
 * ViewModel implementation for JaldaNia Details screen.
 */
class JaldaNiaDetailsViewModel(
    private val programRepository: WorkoutPlanHolder,
    private val unlikeBraviVelUseCase: RemoveFavoriteUseCase,
    private val likeBraviVelUseCase: AddFavoriteUseCase,
    private val itemFactory: DetailsItemFactory,
    private val initialArgs: JaldaNiaDetailsArgs?
) : ViewModel() {

    // Program from the arguments - Note: not immutable due to clearing mechanism
    private var program: JaldaNiaProgramUIModel? = initialArgs?.program

    // State Management
    val state = EventChannel2<VideoEventDispatcher>()

    // Loading State
    val loadingState: MutableLiveData<UiState> = MutableLiveData()

    // Main Data
    val items: MutableLiveData<List<Item>> = MutableLiveData()

    /**
     * Loads the items on first access to lazyFlow, not at construction.
     */
    val lazyFlow = TraceLogUtils.createUnsafeLazy { loadItems(); items }

    // Error Handling
    private fun handleProgramDetailsErrorResponse(error: Throwable) {
        Logger.logError(error)
        // Reads initialArgs rather than the program field, which may already be cleared; with no
        // program in the args, items is left untouched and only the error state is posted.
        val latestData = initialArgs?.program
        if (latestData != null) {
            // Fall back to the header built from the navigation args
            items.postValue(ItemCollector<Item>().apply {
                +DetailHeader.MainHeader(latestData.id, latestData.imageUrl)
                +DetailsItemFactory.createLabelItem(
                    latestData.title,
                    itemFactory.formatLessonSummary(emptyList())
                )
            }.items.toList())
        }

        // Error Message Categorization: walk the cause chain until a known error type is found
        var cause: Throwable = error
        // Example: a wrapper whose cause is a ConnectivityError stops on the second step and maps
        // to Connectivity. A chain holding none of the three types stops at its root cause, where
        // the break avoids a null, and maps to Unknown.
        while (cause !is TimeOutException && cause !is ConnectivityError && cause !is ServerError) {
            cause = cause.cause ?: break
        }
        val errorMessage = when (cause) {
            is TimeOutException -> ErrorCause.TimeOut
            is ConnectivityError -> ErrorCause.Connectivity
            is ServerError -> ErrorCause.Server
            else -> ErrorCause.Unknown
        }

        // Apply error state to UI
        loadingState.postValue(UiState.ErrorState(errorMessage))
        // Clearing it makes any later loadItems call start from the args-only header instead of
        // the cached UI model.
        program = null
    }

    /**
     * Load items from repository.
     *
     * Strategy:
     * 1. Show initial data immediately from navigation args
     * 2. Attempt to enhance with full program details from repository
     */
    fun loadItems() {
        // Nothing is loaded when the args, their program or its id is null; items then stays unset
        // and no loading state is posted.
        initialArgs?.program?.let { programArgs ->
            programArgs.id?.let { programId ->
                asyncOn(viewModelScope, onError = ::handleProgramDetailsErrorResponse) {
                    // filterNotNull drops null emissions. Each workout is built with
                    // ProgramItemsBuilder, passing the same object as both thisRun and program;
                    // this lambda parameter shadows the program field.
                    programRepository.repository.observeWorkout(programId).filterNotNull().map { program ->
                        ItemCollector<Item>().apply {
                            ProgramItemsBuilder(itemFactory, program, program)(this)
                        }.items.toList()
                    }.onStart {
                        // Show what we have immediately
                        val currentData = program
                        items.postValue(
                            if (currentData != null) {
                                ItemCollector<Item>().apply {
                                    ProgramDetailsItemsBuilder(
                                        itemFactory,
                                        thisRun = currentData,
                                        program = currentData
                                    ).invoke(this)
                                }.items.toList()
                            } else {
                                ItemCollector<Item>().apply {
                                    +DetailHeader.MainHeader(programId, programArgs.imageUrl)
                                    +DetailsItemFactory.createLabelItem(
                                        programArgs.title,
                                        itemFactory.formatLessonSummary(emptyList())
                                    )
                                }.items.toList()
                            }
                        )
                        // Posted after the initial items so the screen has content while it shows
                        // loading.
                        loadingState.postLoading() // Show loading after initial data
                    }.catch {
                        // catch only sees failures from upstream of it in the flow; a failure
                        // inside collect goes to asyncOn's onError, which calls the same handler.
                        handleProgramDetailsErrorResponse(it)
                    }.collect { finalItems ->
                        items.postValue(finalItems)
                        loadingState.postSuccess(finalItems)
                        // After the first full result the cached UI model is no longer used.
                        program = null
                    }
                }
            }
        }
    }

    /**
     * Toggles from the item's current isFavorite; failures are only logged and no UI state changes
     * here.
     */
    fun onBraviVelLikeClicked(item: BraviVelItem.BraviVelUIModel) {
        asyncOn(viewModelScope, onError = { Logger.logError(it) }) {
            if (item.isFavorite) {
                unlikeBraviVelUseCase.removeFavorite(item.video)
            } else {
                likeBraviVelUseCase
                    .addFavorite(item.video)
            }
        }
    }
}
