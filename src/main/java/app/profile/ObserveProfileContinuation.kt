/*
 * Maps each emitted profile to its UI model and stores it in the profile state; a newer emission
 * cancels an older one still being mapped.
 */
package app.profile

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

class ObserveProfileContinuation(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.profileUseCase()
            .mapLatest(viewModel.profileIconMapper::toUIModel)
            .collectLatest { viewModel.profileState.value = it }
    }
}
