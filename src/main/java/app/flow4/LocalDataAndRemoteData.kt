package app.flow4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/**
 * The local stream, with the remote flow collected beside it: the remote flow refreshes the local
 * store and emits nothing itself, so every value comes from the local stream.
 */
fun <T> localDataAndRemoteData(local: Flow<T>, remote: Flow<Nothing>): Flow<T> = merge(local, remote)
