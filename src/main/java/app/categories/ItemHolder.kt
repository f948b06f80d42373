/*
 * Wraps one SeriesRemoteApi in a public read-only property, nothing more.
 */
package app.categories

import explore.series.data.SeriesRemoteApi

class ItemHolder(
    val item: SeriesRemoteApi,
)
