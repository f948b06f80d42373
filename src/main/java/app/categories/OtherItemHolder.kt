/*
 * Has the same shape as ItemHolder and only holds one SeriesRemoteApi.
 */
package app.categories

import explore.series.data.SeriesRemoteApi

class OtherItemHolder(
    val item: SeriesRemoteApi,
)
