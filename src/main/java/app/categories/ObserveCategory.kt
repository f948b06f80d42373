package app.categories

import app.category.MainCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The main category with its workouts and video lessons narrowed to the filters chosen for it.
 * A category not cached yet is fetched from the backend; a new emission follows every change of
 * the cached category or of its chosen filters.
 */
fun CategoryDependencies.observeCategory(id: String): Flow<MainCategory> {
    val applyFilters = FilteredMainCategoryFunction(this)
    return lessonSource.getSeriesById(id)
        .map { cached -> cached ?: lessonSource.fetchMainCategory(id) }
        .combine(categorySource.categoryFilterFlow(id)) { category, filters -> applyFilters(category, filters) }
}
