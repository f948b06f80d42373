/*
 * Triggers a refresh of the view model's feature feedback.
 */
package main

class RefreshFeedbackCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.featureFeedback.refresh()
    }
}
