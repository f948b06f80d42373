package main

import flags.Flag
import kotlinx.coroutines.flow.collectLatest

class RegisterFeedbackCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // Once the member has given feedback, each true result offers the review prompt; false
        // results are ignored and collection continues.
        viewModel.flagReader.observeFlag(Flag.UserGoalFeedbackGiven).collectLatest { succeeded ->
            if (succeeded == true) {
                viewModel.navigationEvents.emit { dismiss() }
            }
        }
    }
}
