package app.profile

class CheckGuestUserContinuation(private val viewModel: ProfileIconViewModel) {
    /**
     * Publishes the guestUserCheck result as guest state.
     */
    suspend operator fun invoke() {
        val isGuest = viewModel.guestUserCheck.invoke()
        viewModel.guestState.value = isGuest
    }
}
