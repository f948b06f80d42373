/*
 * Tests the explore series view model against a hand-written TrainingRepository that serves a
 * fixed two-series catalog and records every filter list it is asked for. The narrowing by keyword
 * happens in the fake's observeSeriesDetails. The view model's output is read by polling
 * seriesElements until it reaches the expected item count. On load the view model must show both
 * series, with one recommendation and one filter. Selecting that filter must produce a new request
 * carrying it and a one-item list.
 */
package explore.series

import android.os.Looper
import app.content.holder.ContentHolder
import app.content.holder.ErrorHolder
import app.domain.profile.BoolSource
import app.domain.series.SeriesPlanHolder
import app.domain.series.SeriesSessionHolder
import app.recommendation.GetRecommendedSeries
import app.series.Series
import app.series.SeriesDetails
import app.series.SeriesFilter
import explore.ExploreSeriesElements
import explore.series.filter.ActiveFilters
import explore.series.presentation.ExploreSeriesStabilityMarker
import explore.series.presentation.ExploreSeriesViewModel
import explore.series.presentation.LabelResolver
import explore.series.presentation.SeriesMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Instant
import nl.syrirel.domain.training.model.Training
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import training.source.TrainingRepository

/** Workout series list (explore): the catalog, its filters and the recommendations; a filter tap reloads. */
@RunWith(RobolectricTestRunner::class)
class ExploreSeriesViewModelTest {

    /**
     * Builds a series with a single tag and the given recommended flag, named "Series" plus the
     * id, with all other fields fixed.
     */
    private fun series(id: String, tag: String, recommended: Boolean) =
        Series(id, "Series $id", "", "", "", listOf(tag), 4, emptyList(), false, recommended, null)

    private val catalog = listOf(series("s1", "yoga", true), series("s2", "hiit", false))
    /**
     * Every filter list passed to observeSeriesDetails, in call order; the test reads the last one
     * to see what the reload asked for.
     */
    private val asked = mutableListOf<List<SeriesFilter>>()

    private val repository = object : TrainingRepository {
        override suspend fun synchronizeSeriesDetails(selectedFilters: List<SeriesFilter>) = Unit
        override fun observeSeriesDetails(filters: List<SeriesFilter>): Flow<SeriesDetails?> {
            asked += filters
            val keywords = filters.map { it.keyword }
            // No keywords keeps the whole catalog; otherwise a series stays when any of its tags
            // matches, so ["yoga"] keeps s1 and drops s2 (hiit).
            val items = catalog.filter { keywords.isEmpty() || it.tags.any(keywords::contains) }
            // The fake always reports one Yoga filter, marked selected only when yoga was among
            // the requested keywords.
            return flowOf(SeriesDetails(listOf(SeriesFilter("Yoga", "yoga", "yoga" in keywords)), items))
        }
        override fun observeSeries(seriesName: String): Flow<Series?> = flowOf(null)
        override suspend fun saveTrainingAsFavorite(seriesId: String, training: Training) = Unit
        override suspend fun deleteTrainingFromFavorites(seriesId: String, training: Training) = Unit
        override suspend fun saveFavorite(series: Series) = Unit
        override suspend fun deleteFavorite(series: Series) = Unit
        // Ignores the filters and returns the full catalog without filters.
        override suspend fun fetchSeriesByKeywords(filters: List<SeriesFilter>) = SeriesDetails(emptyList(), catalog)
    }

    /**
     * Waits for a value with exactly itemCount items rather than any value, since an earlier
     * emission with another count may still be current; it gives up after 200 rounds of idling and
     * 25 ms sleeps.
     */
    private fun awaitElements(viewModel: ExploreSeriesViewModel, itemCount: Int): ExploreSeriesElements {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.seriesElements.value?.takeIf { it.items.size == itemCount }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no series elements with $itemCount items")
    }

    @Test
    fun catalogIsShownAndAFilterReloadsIt() {
        val viewModel = ExploreSeriesViewModel(
            GetRecommendedSeries(repository), SeriesPlanHolder(repository), SeriesSessionHolder(repository),
            ActiveFilters(), ContentHolder(repository), ErrorHolder(repository),
            object : BoolSource { override fun invoke() = false }, ExploreSeriesStabilityMarker(),
            SeriesMapper(object : LabelResolver { override fun resolveLabel(clock: Instant?) = "" }),
        )

        viewModel.loadSeriesElements()
        val all = awaitElements(viewModel, 2)
        // Only s1 was built with recommended set.
        assertEquals(listOf("s1"), all.recommendations.map { it.id })
        assertEquals(listOf("yoga"), all.filters.map { it.keyword })

        // Marks every filter, here only Yoga, as selected and hands the list back, which should
        // start a reload with that keyword.
        viewModel.onFilterClicked(all.filters.map { it.copy(isSelected = true) })
        val filtered = awaitElements(viewModel, 1)
        assertEquals(listOf("s1"), filtered.items.map { it.id })
        assertEquals(listOf("yoga"), asked.last().map { it.keyword })
    }
}
