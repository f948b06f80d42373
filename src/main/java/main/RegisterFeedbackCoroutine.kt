package main

import kotlinx.coroutines.flow.collectLatest

class RegisterFeedbackCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // Dismisses on each true result; false results are ignored and collection continues.
        viewModel.pushTokenRepository.source.submitted().collectLatest { succeeded ->
            if (succeeded) {
                viewModel.navigationEvents.emit { dismiss() }
            }
        }
    }
}
