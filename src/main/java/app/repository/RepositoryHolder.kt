package app.repository

import app.local.LocalDataSource

/**
 * Bundles the remote and local sources into one dependency.
 */
class RepositoryHolder(
    val repository: RemoteDataSource,
    val dataSource: LocalDataSource
)
