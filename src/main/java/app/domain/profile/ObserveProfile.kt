package app.domain.profile

import kotlinx.coroutines.flow.Flow

/**
 * A stream of an optional profile flag, in which null is an emitted value.
 */
interface ObserveProfile {
    operator fun invoke(): Flow<Boolean?>
}
