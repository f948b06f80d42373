/*
 * Maps each profile the provider emits to its checked-in flag, and treats a null profile as not
 * checked in.
 */
package app.domain.observe

import app.domain.profile.FlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

public class CheckedInObserver(private val repository: FlowProvider) {
    public fun observeIsCheckedIn(): Flow<Boolean> =
        repository.invoke().mapLatest { profile ->
            profile?.isCheckedIn ?: false
        }
}
