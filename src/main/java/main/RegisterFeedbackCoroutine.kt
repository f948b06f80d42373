package main

import flags.Flag
import kotlinx.coroutines.flow.collectLatest
import review.ReviewManager

class RegisterFeedbackCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // Once the member has given feedback, each true result offers the review prompt; false
        // results are ignored and collection continues.
        viewModel.flagReader.observeFlag(Flag.UserGoalFeedbackGiven).collectLatest { succeeded ->
            if (succeeded == true) {
                // Counted for the review prompt, whose rule wants this event a minimum number of
                // times before the prompt is offered.
                ReviewManager.instance?.recordEvent(ReviewManager.APP_REVIEW_EVENT)
                viewModel.navigationEvents.emit { dismiss() }
            }
        }
    }
}
