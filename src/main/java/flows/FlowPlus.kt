package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/**
 * Both flows together: values of either are passed on as they come.
 */
operator fun <T> Flow<T>.plus(other: Flow<T>): Flow<T> = merge(this, other)
