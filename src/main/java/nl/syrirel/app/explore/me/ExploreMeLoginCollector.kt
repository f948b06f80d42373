package nl.syrirel.app.explore.me

import androidx.compose.runtime.MutableState
import flows.FlowExtensions
import app.livedata.UiState

/**
 * Suspends for as long as loginState is collected. The first non-idle state clears the flag, and
 * nothing here sets it back.
 */
internal suspend fun collectLoginState(exploreMeFragment: ExploreMeFragment, mutableState: MutableState<Boolean>) {
    FlowExtensions.collect(exploreMeFragment.exploreMeViewModel.loginState) { loginState ->
        // Clear the flag as soon as the state is no longer idle
        if (loginState !is UiState.IdleState) {
            mutableState.value = false
        }
    }
}
