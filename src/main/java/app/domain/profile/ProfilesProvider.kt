/*
 * A callable that yields a stream of profile entity lists.
 */
package app.domain.profile

import kotlinx.coroutines.flow.Flow
import membership.user.ProfileEntity

interface ProfilesProvider {
    operator fun invoke(): Flow<List<ProfileEntity>>
}
