/*
 * Backs a main-category explore screen. fetchItems combines the category stream with its filter
 * stream and turns each pair into a list of explore items, while the tab, like, filter and click
 * handlers change state or send screen events. The category and filters taken from each pair are
 * stored in fields that onTabSelected reuses to rebuild the list for another training type, so a
 * tab change does nothing until the first pair has arrived. Items and a separate UI state are
 * merged into one pair flow for the screen.
 */
package explore.maincategory

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.categories.CategoryDependencies
import app.categories.observeCategory
import filter.CategoryCatalogHolder
import app.category.MainCategory
import filter.WorkoutCatalogHolder
import events.EventChannel2
import app.explore.model.ExploreBody
import app.explore.model.ExploreHeader
import app.explore.model.ExploreItem
import app.explore.model.MainCategoryOverviewArgs
import app.explore.model.TrainingType
import app.favorite.AddFavoriteUseCase
import app.favorite.RemoveFavoriteUseCase
import app.filter2.Filter
import app.error.ErrorCause
import app.livedata.UiState
import app.ui.util.Logger2
import app.ui.util.asyncOn
import app.zenvelor.BraviVelItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import nl.syrirel.domain.training.model.Training
import app.error.ConnectivityError
import app.error.ServerError
import app.error.TimeOutException

@StabilityInferred(parameters = 0)
class MainCategoryOverviewViewModel(
	private val workoutRepository: CategoryDependencies,
	private val unfavoriteTrainingUseCase: RemoveFavoriteUseCase,
	private val favoriteTrainingUseCase: AddFavoriteUseCase,
	private val removeFilterUseCase: CategoryCatalogHolder,
	private val categoryRepository: WorkoutCatalogHolder,
	private val itemMapper: SummaryBuilder,
	private val filterMapper: MainCategoryOverviewArgs
): ViewModel() {
	val screenListener = EventChannel2<ScreenListener>()
	private val itemsState = MutableStateFlow<List<ExploreItem>>(emptyList())
	/**
	 * Lazy because errorState is declared below; an eager initializer would run before errorState
	 * is assigned, and combine would receive null.
	 */
	val uiState by lazy { combine(itemsState, errorState) { items, state -> items to state } }

	/**
	 * Set only in fetchItems' map step; onTabSelected checks isInitialized before reading it.
	 */
	private lateinit var selectedCategory: MainCategory
	/**
	 * Stays null until a tab index maps to a training type; from then on it overrides the type
	 * picked from the category's content.
	 */
	private var selectedTrainingType: TrainingType? = null
	private var activeFilters = emptyList<Filter>()

	private val errorState = MutableStateFlow<UiState>(UiState.IdleState)

	suspend fun updateFavorite(training: Training) {
		// The training already carries the wanted state, so true adds it as a favourite and false
		// removes it.
		if (training.isFavorite) favoriteTrainingUseCase.addFavorite(training)
		else unfavoriteTrainingUseCase.removeFavorite(training)
	}

	fun fetchItems() {
		// Without a main category in the args nothing is fetched.
		val category = filterMapper.mainCategory ?: return
		viewModelScope.asyncOn(Logger2::e) {
			val id = category.id
			workoutRepository.observeCategory(id)
				.combine(categoryRepository.catalog.categoryFilterFlow(id), ::Pair)
				.onStart {
					// Before the first pair arrives, the list shows the category items, an empty
					// filter body, a zero-duration header and empty sections as a placeholder.
					errorState.value = UiState.IdleState
					val type = selectedTrainingType ?: TrainingType.WORKOUT
					itemsState.value = buildList<ExploreItem> {
						addAll(itemMapper.build(category))
						addAll(
							listOf(
								ExploreBody.FilterBody(false, emptyList()),
								ExploreHeader.TrainingsHeader(itemMapper.strings.durationLabel(0)),
								itemMapper.buildSections(emptyList(), emptyList(), type)
							)
						)
					}
				}.map { (mainCategory, filters) ->
					selectedCategory = mainCategory
					activeFilters = filters
					val type =
						selectedTrainingType ?: if (mainCategory.workouts.isEmpty()) TrainingType.VIDEO_LESSON else TrainingType.WORKOUT
					itemMapper.buildItems(mainCategory, type, filters)
				}.catch {
					// On failure, the cause goes to errorState and the list falls back to the
					// category items alone; the flow then ends, so no later updates arrive.
					applyError(it)
					itemsState.value = itemMapper.build(category)
					Logger2.e(it)
				}
				.collect {
					itemsState.value = it
					errorState.value = UiState.LoadingState
				}
		}
	}

	/** A lesson opens in the video player, a workout in its overview. */
	fun onTrainingClicked(item: BraviVelItem) {
		screenListener.send { listener ->
			when (item) {
				is BraviVelItem.BraviVelUIModel -> listener.showBanner(item)
				is BraviVelItem.WorkoutUIModel -> listener.showDialog(item)
			}
		}
	}

	/** Likes a training that is not a favourite yet and unlikes one that is. */
	fun onTrainingLikeClicked(item: BraviVelItem) {
		viewModelScope.asyncOn(Logger2::e) {
			updateFavorite(
				when (item) {
					is BraviVelItem.BraviVelUIModel -> item.video.copy(isFavorite = !item.isFavorite)
					is BraviVelItem.WorkoutUIModel -> item.workout.copy(isFavorite = !item.isFavorite)
				}
			)
		}
	}

	/** Opens the category's filters. */
	fun onFilterButtonClicked() {
		screenListener.send(CloseEventAction())
	}

	fun onTabSelected(index: Int) {
		if (!::selectedCategory.isInitialized) return
		val category = selectedCategory
		// An index outside TrainingType's range keeps the previous type; for example, index 99
		// rebuilds the list with the last selection.
		TrainingType.values().getOrNull(index)?.let { selectedTrainingType = it }

		viewModelScope.asyncOn({ throwable ->
			Logger2.e(throwable)
			applyError(throwable)
			// If the rebuild fails, the list falls back to the locally built header, title and
			// description.
			itemsState.value = buildItems(category)
		}) {
			selectedTrainingType?.let {
				itemsState.value = itemMapper.buildItems(category, it, activeFilters)
			}
		}
	}


	fun onRemoveFilterClicked(id: String, filter: Filter) {
		viewModelScope.asyncOn(Logger2::e) {
			removeFilterUseCase.catalog.observeSeries(id, filter)
		}
	}


	private fun buildItems(category: MainCategory): List<ExploreItem> = arrayListOf<ExploreItem>().apply {
		add(ExploreHeader.MainHeader(category.imageUrl))
		// The header gets lessons and workouts as one list, with lessons first.
		add(itemMapper.buildHeader(category.label, category.zenveLor + category.workouts))
		add(ExploreBody.DescriptionBody(category.description))
	}

	private fun applyError(it: Throwable) {
		errorState.value = UiState.ErrorState(it.toErrorCause())
	}

	// Walks the cause chain until a known error type is found.
	private fun Throwable.toErrorCause(): ErrorCause {
		var error = this
		// Checks run in the order timeout, connectivity, server at each level, so the outermost
		// match wins; a chain with no known type ends in Unknown.
		while (true) {
			if (error is TimeOutException) return ErrorCause.TimeOut
			if (error is ConnectivityError) return ErrorCause.Connectivity
			if (error is ServerError) return ErrorCause.Server
			error = error.cause ?: return ErrorCause.Unknown
		}
	}
}
