/*
 * Loads popular trainings as a flow, turns each emitted list into a fixed-order list of screen
 * items, and publishes both the items and a load state through LiveData. loadTrainings launches
 * loadItems in viewModelScope. Before the first emission, a placeholder list from the builder is
 * posted along with a loading state. Each emission replaces it with the full list and a success
 * state, while a failure posts the placeholder again with an error cause. Item taps are sent as
 * commands on a LikeRepository, and like taps call the add or remove favorite use case chosen by
 * the training's current flag.
 */
package app.explore.popular

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.training.content.ListItem
import app.training.content.TrainingContent
import app.training.content.TrainingsHeaderState
import app.error.ErrorCause
import events.EventChannel2
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.zenvelor.BraviVelItem
import app.ui.util.Logger2
import app.ui.util.asyncOn
import androidx.lifecycle.viewModelScope
import app.livedata.UiState
import app.logging.Logger
import nl.syrirel.domain.training.model.Training
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException
import popular.PopularTrainingsSource
import popular.SortedTrainingsFlow
import uistate.postLoading

/**
 * ViewModel responsible for building and exposing the UI state for the
 * Popular Trainings screen.
 *
 * This ViewModel orchestrates:
 * - Loading popular trainings from [PopularTrainingsSource].
 * - Mapping domain trainings into UI [ListItem] models.
 * - Toggling the favorite state of a training.
 *
 * @param session Provides the popular trainings.
 * @param listBuilder Builds the UI [ListItem] models.
 */
class ExplorePopularTrainingsViewModel internal constructor(
    internal val session: PopularTrainingsSource,
    private val addFavorite: AddFavoriteUseCase,
    private val removeFavorite: RemoveFavoriteUseCase,
    private val listBuilder: PopularItemsBuilder,
) : ViewModel() {

    /**
     * Commands are sent as lambdas that take a LikeRepository, so the ViewModel never holds a
     * reference to the receiver.
     */
    val actions =
        EventChannel2<LikeRepository>()
    /**
     * Each loadItems run moves this from loading to either success or error.
     */
    val loadState = MutableLiveData<UiState>()
    /**
     * Holds the placeholder list until the first emission, then the latest full list.
     */
    val items = MutableLiveData<List<ListItem>>()
    /**
     * The first read starts the load, so the list loads once a screen observes it.
     */
    val lazyValue by lazy(LazyThreadSafetyMode.NONE) { loadTrainings(); items }

    fun loadTrainings() {
        // The collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        asyncOn(viewModelScope, Logger2::e) { loadItems() }
    }

    /** A lesson opens its video and a workout its overview. */
    fun onTrainingClicked(item: BraviVelItem) {
        actions.send { navigator ->
            when (item) {
                is BraviVelItem.BraviVelUIModel -> navigator.likeLesson(item)
                is BraviVelItem.WorkoutUIModel -> navigator.likeWorkout(item)
            }
        }
    }

    fun onTrainingLiked(item: BraviVelItem) {
        // This posts nothing to items itself; it only asks the use cases to change the favorite.
        asyncOn(viewModelScope, Logger2::e) { onTrainingLikeClicked(item) }
    }

    /** The empty list's button leaves the screen, back to the explore overview. */
    fun onExploreTrainingsClicked() {
        actions.send { it.close() }
    }

    suspend fun loadItems() {

        // onStart runs before the sorted flow emits anything, so the placeholder and the loading
        // state appear at once.
        SortedTrainingsFlow(session.sourceHolder.sorter.sortedTrainingsState(), session).onStart {
                items.postValue(listBuilder.buildItems())
                loadState.postLoading()
            }.map { trainings ->

                val mainBody = TrainingContent.MainBody(
                    title = listBuilder.texts.title,
                    trainingOverview = listBuilder.texts.formatCount(trainings.size).let { count ->
                        val names = listBuilder.texts.formatTrainingNames(trainings)
                        // With three trainings, the overview is joinSubtitle(formatCount(3),
                        // names); with none, it is formatCount(0) alone, the same text as the
                        // placeholder.
                        if (trainings.isNotEmpty())
                            listBuilder.texts.joinSubtitle(count, names)
                        else count
                    }
                )

                val descriptionBody = TrainingContent.DescriptionBody(
                   description = listBuilder.texts.description
                )

                val trainingHeader = TrainingsHeaderState.TrainingsHeader(
                    numberOfResultsLabel = listBuilder.texts.formatSectionLabel(trainings.size)

                )
                val emptyTrainingHeader = TrainingsHeaderState.EmptyTrainingsHeader

                val trainingBody = TrainingContent.TrainingsBody(
                    trainings = listBuilder.itemMapper.map(trainings)
                )

                // The order is fixed, and the first four items match the placeholder list, so a
                // successful load only adds the trainings body at the end.
                listOf(
                    emptyTrainingHeader,
                    mainBody,
                    descriptionBody,
                    trainingHeader,
                    trainingBody
                )
            }.catch { throwable ->
                Logger.logError(throwable)
                // Reposting the placeholder removes any full list shown by an earlier emission.
                items.postValue(listBuilder.buildItems())
                // Walk the cause chain up to the first known error type.
                var error: Throwable = throwable
                // If a ConnectivityError is wrapped in another exception, the loop stops at that
                // cause; if the chain holds none of the three types, it ends at the last cause and
                // maps to Unknown.
                while (error !is TimeOutException && error !is ConnectivityError && error !is ServerError) {
                    error = error.cause ?: break
                }
                loadState.postValue(
                    UiState.ErrorState(when (error) {
                        is TimeOutException -> ErrorCause.TimeOut
                        is ConnectivityError -> ErrorCause.Connectivity
                        is ServerError -> ErrorCause.Server
                        else -> ErrorCause.Unknown
                    })
                )
            }.collect { list ->
                items.postValue(list)
                // The success state carries the same list that was just posted to items.
                loadState.postValue(UiState.SuccessState(list))
            }
    }



    suspend fun toggleFavorite(training: Training) {
        // The current flag decides the call: a favorite is removed, anything else is added; the
        // flag is not changed here.
        if (training.isFavorite) {
            removeFavorite.removeFavorite(training)
        } else {
            addFavorite.addFavorite(training)
        }
    }
    /**
     * A lesson toggles its video and a workout toggles its workout.
     */
    suspend fun onTrainingLikeClicked(action: BraviVelItem) {
        when (action) {
            is BraviVelItem.BraviVelUIModel -> toggleFavorite(action.video)
            is BraviVelItem.WorkoutUIModel -> toggleFavorite(action.workout)
        }
    }
}
