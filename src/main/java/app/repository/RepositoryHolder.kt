/*
 * Groups the remote series data source with the series state store.
 */
package app.repository

import app.workout.functions.SeriesStateStore

class RepositoryHolder(
    val repository: RemoteDataSource,
    val dataSource: SeriesStateStore
)
