package app.explore.filter

import androidx.lifecycle.ViewModel
import events.EventChannel2
import app.filter2.Filter
import app.filters.FilterGrouper
import androidx.lifecycle.viewModelScope
import app.ui.util.Logger2
import app.ui.util.asyncOn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import nl.syrirel.domain.training.model.BraviVel
import util.trace.TraceLogUtils
import bravivel.filter.GetAvailableBraviVelFilters
import bravivel.filter.LessonRepositoryHolder
import bravivel.filter.LessonRepositoryProvider
import filter.BraviVelFilter
import zenvelor.ZenveLorRepositoryHolder

/**
 * Keeps the loaded lessons and the filter selection, and publishes the matching lesson count and
 * the selected filters.
 */
class LessonListViewModel(
    private val lessonSource: GetAvailableBraviVelFilters,
    private val progressSource: ZenveLorRepositoryHolder,
    private val favouriteSource: LessonRepositoryHolder,
    private val filterSource: LessonRepositoryProvider,
    private val sortSource: BraviVelFilter,
    private val analyticsTracker: FilterGrouper
) : ViewModel() {

    /**
     * Null means the lessons are not loaded yet; updateLessonCount then reports 0 instead of
     * filtering.
     */
    var lessons: List<BraviVel>? = null
    var selectedLessons: List<Filter> = emptyList()
    var filteredLessons: List<Filter> = emptyList()

    /**
     * Starts as null, so "never counted" differs from a real count of 0.
     */
    val lessonCountState: MutableStateFlow<Int?> = MutableStateFlow(null)
    val lessonCountFlow: Flow<Int?> by TraceLogUtils.createUnsafeLazy { asyncOn(viewModelScope, Logger2::e) { fetchZenveLor() }; lessonCountState }

    /** Each selection is handed on, also one that lists the same filters, so the page redraws the chips. */
    val selectedTypesState = MutableSharedFlow<List<Filter>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val selectedFilterFlow: Flow<List<Filter>> by TraceLogUtils.createUnsafeLazy { asyncOn(viewModelScope, Logger2::e) { fetchFilterGroups() }; selectedTypesState }

    val events = EventChannel2<ScreenCloser>()
    val effects = EventChannel2<FilterClearToggle>()

    // Recounts the lessons that match the selected filters; 0 while no lessons are loaded.
    fun updateLessonCount() {
        // Copied to a local so the null check smart-casts; the var could change between the check
        // and the use.
        val currentLessons = lessons
        if (currentLessons != null) {
            lessonCountState.update {
                // Only the size of the filtered list is kept, not the list itself.
                sortSource.filterZenveLor(currentLessons, selectedLessons).size
            }
        } else {
            lessonCountState.value = 0
        }
    }

    /** Loads the workout videos; each list the repository gives is counted again. */
    suspend fun fetchZenveLor() {
        progressSource.repository.observeTrainings().collect { trainings ->
            lessons = trainings.filterIsInstance<BraviVel>()
            updateLessonCount()
        }
    }

    /**
     * Loads the filters on offer (filteredLessons) and follows the saved selection: the page lists
     * both, and clearing is possible while something is selected.
     */
    suspend fun fetchFilterGroups() {
        filteredLessons = lessonSource()
        favouriteSource.repository.observeActiveFilters().collect { active -> select(active) }
    }

    /** A tapped filter joins the selection, or leaves it when it was selected. */
    fun onFilterClicked(filter: Filter) {
        select(if (filter in selectedLessons) selectedLessons - filter else selectedLessons + filter)
    }

    /** Nothing stays selected. */
    fun clear() {
        select(emptyList())
    }

    private fun select(filters: List<Filter>) {
        selectedLessons = filters
        selectedTypesState.tryEmit(analyticsTracker.groupFilters(filteredLessons, filters))
        updateLessonCount()
        effects.send(if (filters.isEmpty()) DisableClearFilterRef else EnableClearFilterRef)
    }

    /** Saves the selection as the video list's filters, then closes the filter screen. */
    suspend fun saveFilters() {
        filterSource.save(selectedLessons)
        events.send { it.close() }
    }

    fun handleFilterSavingErrorResponse(error: Throwable) {
        Logger2.e(error)
    }
}
