/*
 * Supplies two zero-argument header callbacks in one class, with kind picking both the branch and
 * the type that target must have.
 */
package app.ui.schedule

import app.flow4.FlowExtensions
import app.logging.Logger
import app.schedule3.FilterJobBlock
import app.schedule3.ScheduleViewModel
import app.util.launchCatching

// kind 0 = marks the header as loading; otherwise = starts the filter job and returns the selected filter
class HeaderAction(
    private val kind: Int,
    private val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as HeaderState).loadingState.value = true
                Unit
            }
            else -> {
                val viewModel = target as ScheduleViewModel
                // The filter job is handed to launchCatching, together with viewModel.filterJob,
                // Logger::e and a FilterJobBlock whose second argument is null, before the return
                // value is built.
                launchCatching(
                    viewModel,
                    viewModel.filterJob,
                    Logger::e,
                    FilterJobBlock(viewModel, null),
                )
                FlowExtensions.asReadOnly(viewModel.selectedFilter)
            }
        }
}
