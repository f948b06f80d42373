/*
 * Holds the filter screen's state for one main category. On creation it starts two concurrent
 * jobs: one fills the filter list and the active selection, and the other fills the lessons and
 * workouts; both write into this view model's public vars. Taps toggle or clear selectedFilters,
 * and each change recounts the lessons and workouts that match, publishing the sum through
 * resultCount and a ShowResults event. Applying the selection to the catalog and closing happen
 * only through onShowResultsClicked.
 */
package app.filter5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.categories.OtherItemHolder
import app.filter2.Filter
import app.filters.FilterGrouper
import app.flow4.MutableFlow
import app.flow4.MutableFlows
import app.ui.util.asyncOn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import filter.FilterCatalogHolder
import filter.GetAvailableMainCategoryTrainingFilters
import filter.BraviVelFilter
import filter.WorkoutCatalogHolder
import filter.WorkoutFilter
import events.EventChannel2
import app.ui.util.Logger2
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import presentation.filter.FilterMainCategoryTrainingsArgs
import util.trace.TraceLogUtils

class FilterMainCategoryViewModel(
    val workoutRepository: GetAvailableMainCategoryTrainingFilters,
    val trainingRepository: OtherItemHolder,
    val filterGroupSource: WorkoutCatalogHolder,
    val trainingSearch: FilterCatalogHolder,
    val lessonFilter: BraviVelFilter,
    val workoutFilter: WorkoutFilter,
    val filterGroupMerger: FilterGrouper,
    val analytics: FilterMainCategoryTrainingsArgs
) : ViewModel() {

    /**
     * Null until calculateFilterResult first stores a count.
     */
    val resultCount: MutableFlow<Int?> = MutableFlows.create(null)
    val resultCountFlow by TraceLogUtils.createUnsafeLazy {
        resultCount.asLiveData(viewModelScope.coroutineContext)
    }

    /** Each list is handed on, also one equal to the last, so clearing redraws the chips. */
    val filterGroups = MutableSharedFlow<List<Filter>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val filterGroupsFlow by TraceLogUtils.createUnsafeLazy {
        filterGroups.asLiveData(viewModelScope.coroutineContext)
    }
    /**
     * Stays empty until FetchTrainingsJob stores the category's lists, so any earlier count is
     * zero.
     */
    var lessons: List<BraviVel> = emptyList()
    var workouts: List<Workout> = emptyList()

    /**
     * An event for the filter screens to close.
     */
    val closeEvents = EventChannel2<FilterScreenCloser>()

    /**
     * An event for navigating in the filter screens.
     */
    val navigationEvents = EventChannel2<FilterNavigator>()

    /**
     * The full filter list from FetchFilterGroupsJob, kept so onClearAllClicked can regroup it
     * with an empty selection.
     */
    var filterGroupList = emptyList<Filter>()

    /**
     * Seeded by FetchFilterGroupsJob with the catalog's active filter; the click handlers replace
     * it with new lists rather than mutating it.
     */
    var selectedFilters = emptyList<Filter>()

    /**
     * Calculate the filter result asynchronously.
     */
    fun calculateFilterResult() {
        // The lesson and workout lists are copied before launching, so the count uses the lists
        // present at call time, but selectedFilters is read only when the coroutine runs.
        val lessons2 = lessons
        val workouts2 = workouts
        asyncOn(viewModelScope, Logger2::e) {
            val lessonResultCount: Int
            val workoutResultCount: Int
            // When nothing is loaded, for example before FetchTrainingsJob finishes, the count is
            // 0 and neither filter is called.
            if (lessons2.size + workouts2.size == 0) {
                lessonResultCount = 0
                workoutResultCount = 0
            } else {
                lessonResultCount = lessonFilter.filterZenveLor(lessons2, selectedFilters).size
                workoutResultCount = workoutFilter.filterWorkouts(workouts2, selectedFilters).size
            }
            // Sum of both filtered sizes: 3 matching lessons and 5 matching workouts give 8.
            resultCount.value = lessonResultCount + workoutResultCount

            // The ShowResults event carries the count read back from resultCount.
            resultCount.value?.let {
                navigationEvents.send(ShowResults(it))
            }
        }
    }

    /** A tapped filter joins the selection, or leaves it when it was selected; the count follows. */
    fun onFilterClicked(filter: Filter) {
        // Toggles by membership. With [A] selected, tapping B gives [A, B], and tapping A after
        // that gives [B]; minus removes only the first equal element.
        selectedFilters = if (filter in selectedFilters) selectedFilters - filter else selectedFilters + filter
        // The target depends on the selection after the toggle: an empty selection goes to search,
        // and any other selection goes back.
        navigationEvents.send { if (selectedFilters.isEmpty()) it.navigateToSearch() else it.navigateBack() }
        calculateFilterResult()
    }

    fun onClearAllClicked() {
        selectedFilters = emptyList()
        // Regrouping the stored full list with the empty selection emits groups that reflect the
        // cleared state.
        filterGroups.tryEmit(filterGroupMerger.groupFilters(filterGroupList, selectedFilters))
        navigationEvents.send { it.navigateToSearch() }
        calculateFilterResult()
    }

    fun onCloseClicked() {
        // Closes without applying the selection to the catalog.
        closeEvents.send { it.close() }
    }

    /** Applies the selection to the category's trainings, then closes the filter screen. */
    fun onShowResultsClicked() {
        // Without a category id, nothing is applied and the screen stays open.
        val categoryId = analytics.id ?: return
        asyncOn(viewModelScope, Logger2::e) { ShowResultsClickJob(this@FilterMainCategoryViewModel, categoryId)() }
    }

    /**
     * Nothing loads when analytics.id is null, and only FetchTrainingsJob triggers a recount.
     */
    init {
        // The filters and the category's trainings load as soon as the screen has its category.
        analytics.id?.let { categoryId ->
            asyncOn(viewModelScope, Logger2::e) { FetchFilterGroupsJob(this@FilterMainCategoryViewModel, categoryId)() }
            // The first this is the block's CoroutineScope receiver, and FetchTrainingsJob
            // launches its recount in that scope.
            asyncOn(viewModelScope, Logger2::e) { FetchTrainingsJob(this, this@FilterMainCategoryViewModel, categoryId)() }
        }
    }
}
