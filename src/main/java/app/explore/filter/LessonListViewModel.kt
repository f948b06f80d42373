package app.explore.filter

import androidx.lifecycle.ViewModel
import events.EventChannel2
import app.filter2.Filter
import app.filters.FilterGrouper
import app.ui.schedule.DeferredValue
import app.ui.schedule.ValueSupplier
import kotlinx.coroutines.flow.Flow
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
    val lessonCountFlow: Flow<Int?> by TraceLogUtils.createUnsafeLazy(DeferredValue(this, 7))

    val selectedTypesState: MutableStateFlow<List<Filter>> = MutableStateFlow(emptyList())
    val selectedFilterFlow: Flow<List<Filter>> by TraceLogUtils.createUnsafeLazy(ValueSupplier(this, 4))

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
}
