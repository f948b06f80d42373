package app.domain.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class ObserveProfileImpl(
    private val repository: ProfileRepository,
    private val flagSource: BoolSource
) : ObserveProfile {
    // The flag is read when the flow is collected.
    override fun invoke(): Flow<Boolean?> = flow { emit(flagSource()) }.flatMapLatest {
        // A true flag emits one null and completes; otherwise the repository state flow is
        // mirrored.
        if (it) flowOf(null) else repository.getStateFlow()
    }
}
