/*
 * Fetches categories from the recents source and writes them into the category cache, which
 * readers then observe. A full fetch replaces the cached list. A single fetch swaps in only the
 * category with that id. Saving trainings remaps every cached category through
 * CategoryTrainingsMapper.
 */
package category

import app.category.MainCategory
import app.recents.api.RecentsSource
import explore.series.data.SeriesRemoteApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import nl.syrirel.domain.training.model.Training

class RemoteCategoryRepository(
    private val remoteSource: RecentsSource,
    private val categoryCache: CategoryRepository,
    val holder: CategoryHolder,
) : SeriesRemoteApi {

    override suspend fun fetchSeries(): List<MainCategory> = fetchMainCategories()

    suspend fun fetchMainCategories(): List<MainCategory> {
        val categories = remoteSource.getCategories()
        categoryCache.saveCategories(mainCategories = categories)
        return categories
    }

    override suspend fun fetchMainCategory(id: String): MainCategory {
        val relatedCategory = remoteSource.getCategory(id = id)
        categoryCache.updateCategories(mapTransform = UpdateCategoryLambda(this, relatedCategory))
        return relatedCategory
    }

    /**
     * Each collection first refreshes that one category, so the cache is updated before values are
     * read, and a throwing fetch fails the flow. A null cache or an unknown id emits null.
     */
    override fun getSeriesById(id: String): Flow<MainCategory?> = categoryCache.observeCategories()
        .onStart {
            fetchMainCategory(id)
        }
        .map { categories ->
            categories?.find { it.id == id }
        }
        .distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    override fun saveSeries(series: List<Training>) {
        categoryCache.updateCategories(
            mapTransform = CategoryTrainingsMapper(0, this, series) as (List<MainCategory>) -> List<MainCategory>,
        )
    }
}
