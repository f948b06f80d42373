/*
 * Only exposes the given SeriesLocalStore as catalog and adds no behavior.
 */
package filter

import explore.series.data.SeriesLocalStore

class WorkoutCatalogHolder(val catalog: SeriesLocalStore)
