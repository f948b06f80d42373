/*
 * Maps each emitted profile to its day-pass flag; a null profile counts as not a day-pass user.
 */
package app.domain.observe

import app.domain.profile.FlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

public class DayPassObserver(private val repository: FlowProvider) {
    public fun observeIsDayPassUser(): Flow<Boolean> =
        repository.invoke().mapLatest { profile ->
            profile?.isDayPassUser ?: false
        }
}
