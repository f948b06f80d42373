package app.api

import kotlinx.coroutines.flow.Flow

/**
 * The promotional banner's remote switch: whether the banner is on, as a stream.
 */
interface ApiClient {
    fun observeEnabled(): Flow<Boolean>
}
