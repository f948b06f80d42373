package app.domain.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import membership.user.UserProfile

class ObserveProfileImpl(
    private val repository: ProfileRepository,
    private val flagSource: BoolSource
) : ObserveProfile, FlowProvider {
    // The flag is read when the flow is collected.
    override fun invoke(): Flow<UserProfile?> = flow { emit(flagSource()) }.flatMapLatest {
        // A true flag emits one null and completes; otherwise the stored profile is mirrored.
        if (it) flowOf(null) else repository.observeProfile()
    }
}
