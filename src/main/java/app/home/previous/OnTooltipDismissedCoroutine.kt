/*
 * Handles tooltip dismissal by disabling the previous-lessons tooltip's counter flag through the
 * tracker's source.
 */
package app.home.previous

import flags.CounterFlag
import kotlinx.coroutines.CoroutineScope

internal class OnTooltipDismissedCoroutine(
    private val viewModel: HomePreviousViewModel
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.tooltipTracker.source.disable(CounterFlag.SeenPreviousLessonsTooltip)
    }
}
