/*
 * A no-argument callable that, depending on mode, either starts work on its target and returns a
 * read-only state flow, or builds arguments from a fragment. Modes 0 and 1 launch loaders on a
 * NavState or a ScheduleViewModel, each with an error callback. Any other mode reads a deeplink
 * argument instead.
 */
package app.invoice.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.flow.FlowExtensions
import app.logging.Logger
import app.schedule.ErrorLogReference
import app.schedule3.ScheduleViewModel
import app.schedule3.StartObservingAvailableOnly
import app.ui.util.asyncOn
import app.ui.util.launchWithJob
import nl.syrirel.app.performance.overview.PerformanceFragment
import performance.ui.PerformanceArgs

class PerformanceDeeplinkProvider(private val target: Any?, private val mode: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val viewModel = target as NavState
                // FilterTrainingsErrorHandler in mode 0, bound to this view model, turns a
                // Throwable into an ErrorCause on the same uiState that is returned below.
                asyncOn(
                    viewModel.viewModelScope,
                    FilterTrainingsErrorHandler(
                        2,
                        viewModel,
                        NavState::class.java,
                        "handleError",
                        "handleError(Ljava/lang/Throwable;)V",
                        4,
                        0
                    ),
                    NavStateLoader(viewModel, null)
                )
                return FlowExtensions.readOnly(viewModel.uiState)
            }

            1 -> {
                val viewModel = target as ScheduleViewModel
                val logger = Logger
                // Wraps Logger's e function, which takes a Throwable and monitoring tags, as the
                // error callback passed to launchWithJob.
                val errorLogger = ErrorLogReference(
                    2,
                    logger,
                    Logger::class.java,
                    "e",
                    "e(Ljava/lang/Throwable;[Lnl/sportcity/shared/domain/generic/monitoring/model/MonitoringTags;)V",
                    4
                )
                val observer = StartObservingAvailableOnly(viewModel, null)
                launchWithJob(viewModel, viewModel.lessonJob, errorLogger, observer)
                return FlowExtensions.readOnly(viewModel.onlyAvailableState)
            }

            else -> {
                val fragment: Fragment = target as PerformanceFragment
                val arguments = fragment.arguments
                // This is null when the fragment has no arguments or no deeplink string, and
                // PerformanceArgs then gets null.
                val deeplink = arguments?.getString("deeplink")
                return G3.w_2.b(PerformanceArgs(deeplink))
            }
        }
    }
}
