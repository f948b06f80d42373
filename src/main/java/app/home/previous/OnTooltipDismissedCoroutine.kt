package app.home.previous

import flags.CounterFlag

internal class OnTooltipDismissedCoroutine(
    private val viewModel: HomePreviousViewModel
) {
    /**
     * Records that the previous-lesson tooltip was seen, under the same flag the observer reads.
     */
    suspend operator fun invoke() {
        viewModel.tooltipTracker.source.disable(CounterFlag.SeenPreviousLessonsTooltip)
    }
}
