/*
 * Gives true when any non-null contract starts after now, with start dates read in the Amsterdam
 * zone; a null profile or no contracts gives false.
 */
package app.domain.observe

import app.util.toInstant
import app.zone2.AmsterdamTimeZone
import membership.user.UserProfile

class FutureContractsCheck(private val deps: FutureContractsDeps) {
    suspend operator fun invoke(user: UserProfile?): Boolean =
        user?.contracts?.asSequence()
            ?.filterNotNull()
            ?.any {
                deps.clock.now() < it.startDate.toInstant(zone = AmsterdamTimeZone.amsterdamZone)
            }
            ?: false
}
