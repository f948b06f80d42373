package app.domain.profile

import kotlinx.coroutines.flow.Flow
import membership.user.UserProfile

/**
 * The signed-in user's profile as a stream; null while there is none.
 */
interface FlowProvider {
    operator fun invoke(): Flow<UserProfile?>
}
