/*
 * Hands back the repository's profile sections stream directly, with no filtering, mapping or
 * caching.
 */
package app.domain.profile

import kotlinx.coroutines.flow.Flow
import membership.user.ProfileEntity

class ProfilesProviderImpl(private val repository: ProfileRepository) : ProfilesProvider {
    override fun invoke(): Flow<List<ProfileEntity>> = repository.observeProfileSections()
}
