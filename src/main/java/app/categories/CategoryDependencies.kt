/*
 * Bundles a SeriesRemoteApi, a SeriesLocalStore, a WorkoutFilter and a BraviVelFilter as read-only
 * properties.
 */
package app.categories

import explore.series.data.SeriesLocalStore
import explore.series.data.SeriesRemoteApi
import filter.BraviVelFilter
import filter.WorkoutFilter

class CategoryDependencies(
    val lessonSource: SeriesRemoteApi,
    val categorySource: SeriesLocalStore,
    val workoutMapper: WorkoutFilter,
    val lessonMapper: BraviVelFilter,
)
