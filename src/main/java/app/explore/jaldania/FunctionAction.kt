package app.explore.jaldania

import android.app.Application
import android.content.Intent
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.ui.util.asyncOn
import debug.DebugViewModel
import debug.LatestVersionLoader
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.PolymorphicSerializer
import app.ui.util.Logger2
import nl.syrirel.app.debug.DebugNavigationActivity
import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsController
import nl.syrirel.app.explore.series.ExploreSeriesFragment
import nl.syrirel.app.explore.series.recommendations.SeriesRecommendationsController

/**
 * Zero-argument function that runs the action selected by [functionIndex] on [argument].
 *
 * @property argument The value the selected action works on.
 * @property functionIndex The index of the action to run.
 */
class FunctionAction(private val argument: Any?, private val functionIndex: Int) : () -> Any? {



    /**
     * Each index expects its own argument type, and a mismatched argument throws
     * ClassCastException. Any index other than 0 to 5 launches the debug navigation screen.
     */
    override fun invoke(): Any? {
        // Branches that do not return early yield Unit, except index 0, which yields retryClick's
        // result.
        var v: Any? = Unit

        when (functionIndex) {
            0 ->{
                v = (argument as JaldaNiaDetailsController).onRetryClicked()
            }
            1-> {
                val debugViewModel = argument as DebugViewModel
                // The load runs asynchronously in the view model's scope with failures sent to
                // Logger2.e. The return value is read from latestSeenVersion at once, without waiting.
                asyncOn(debugViewModel.viewModelScope, Logger2::e) {
                    debugViewModel.LatestVersionLoader()
                }
                return debugViewModel.latestSeenVersion.asStateFlow()
            }
            // A null lambda is skipped, and the lambda's result is discarded.
            2->{
                (argument as (() -> Any?)?)?.invoke()
            }
             3-> {
               // The polymorphic serializer's descriptor, built on first use.
               return (argument as PolymorphicSerializer<*>).descriptor
            }
            4-> {
                val fragment = argument as ExploreSeriesFragment
                // Builds a new controller on every call, wired to the fragment's view model
                // handlers.
                return SeriesRecommendationsController(
                    fragment.viewModel::onOpenSeriesClicked,
                    fragment.viewModel::onLikeClicked
                )
            }

            5 -> {
                val fm = argument as FocusManager
                fm.clearFocus()
            }
            else -> {
                val application = argument as Application
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
                // Application context rather than an Activity.
                application.startActivity(Intent(application, DebugNavigationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        return v
    }
}
