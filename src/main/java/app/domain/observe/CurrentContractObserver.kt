/*
 * Turns the profile stream into a flag for whether today, taken as a date in the Amsterdam zone,
 * falls within the profile's contracts. The date test itself is left to the checker.
 */
package app.domain.observe

import app.domain.profile.FlowProvider
import kotlinx.datetime.Clock as Clock2
import app.time.toLocalDate
import app.zone2.AmsterdamTimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

public class CurrentContractObserver(
    private val repository: FlowProvider,
    private val validator: DateContractChecker,
    private val clock: Clock2,
) {
    public fun observeIsCurrentlyInContract(): Flow<Boolean> =
        repository
            .invoke()
            .mapLatest { profile ->
                profile?.contracts
            }.distinctUntilChanged()
            .mapLatest { contracts ->
                when (contracts) {
                    null -> false
                    else -> {
                        val today = clock.now().toLocalDate(AmsterdamTimeZone.amsterdamZone)
                        validator.containsDate(today, contracts)
                    }
                }
            }
}
