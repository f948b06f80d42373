package app.domain.profile

import kotlinx.coroutines.flow.Flow
import membership.user.UserProfile

/**
 * A stream of the optional profile, in which null is an emitted value.
 */
interface ObserveProfile {
    operator fun invoke(): Flow<UserProfile?>
}
