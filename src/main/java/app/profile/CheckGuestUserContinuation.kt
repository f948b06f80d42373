package app.profile

class CheckGuestUserContinuation(private val viewModel: ProfileIconViewModel) {
    /**
     * Publishes the negation of the guestUserCheck result as guest state.
     */
    suspend operator fun invoke() {
        val isAuthenticated = viewModel.guestUserCheck.invoke()
        viewModel.guestState.value = isAuthenticated.not()
    }
}
