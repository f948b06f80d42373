/*
 * Produces a value on demand by kind. Kind 0 starts form loading for a FeatureFeedbackViewModel
 * and returns its loading flag. Kind 1 builds Koin parameters from ElroRenActivity intent extras,
 * kind 2 a WebViewFragment client, and kind 3 Koin parameters holding a fragment's view model. Any
 * other kind returns HistoryController.build. target must be the type its kind casts to, or the
 * cast throws.
 */
package feature.feedback

import android.os.Build
import app.ui.util.ViewModelLauncher
import nl.syrirel.app.performance.history.HistoryController
import nl.syrirel.app.performance.overview.muscle.ElroRenActivity
import nl.syrirel.app.performance.workoutsynchronization.WorkoutSynchronizationOverviewFragment
import nl.syrirel.app.webview.WebViewFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import performance.ui.TargetedMusclesUIModel
import elroren.BodySide
import elroren.ElroRenArgs

// Shared factory lambda; [kind] selects which body runs.
class FeedbackFactoryLambda(val target: Any?, val kind: Int) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val result = target as FeatureFeedbackViewModel
                // getForm runs on the view model's eventQueue, and failures go to an error
                // reference of kind 0 whose receiver is the view model.
                ViewModelLauncher.launch(
                    result,
                    result.eventQueue,
                    FeedbackErrorHandlerReference(
                        2,
                        result,
                        FeatureFeedbackViewModel::class.java,
                        "handleError",
                        "handleError(Ljava/lang/Throwable;)V",
                        4,
                        0
                    ),
                    { result.getForm() },
                )
                // The existing loading LiveData is returned, which getForm keeps posting to.
                result.loading
            }
            1 -> {
                val activity = target as ElroRenActivity
                val extras = activity.intent.extras
                // The typed getSerializable overload exists from API 33; older versions use the
                // untyped call with a safe cast, so a value of the wrong type becomes null.
                val bodySide: BodySide? = if (extras != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        extras.getSerializable("EXTRA_BODY_SIDE", BodySide::class.java)
                    } else {
                        extras.getSerializable("EXTRA_BODY_SIDE") as? BodySide
                    }
                } else {
                    null
                }
                val targetedMuscles: TargetedMusclesUIModel? = if (extras != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        extras.getSerializable("EXTRA_TARGETED_MUSCLES", TargetedMusclesUIModel::class.java)
                    } else {
                        extras.getSerializable("EXTRA_TARGETED_MUSCLES") as? TargetedMusclesUIModel
                    }
                } else {
                    null
                }
                // Either argument may be null when extras are absent; ElroRenArgs receives them
                // unchanged.
                ParametersHolder(mutableListOf<Any?>(ElroRenArgs(targetedMuscles, bodySide)))
            }
            2 -> {
                val fragment = target as WebViewFragment
                WebViewFragment.Client(fragment)
            }
            3 -> {
                val fragment = target as WorkoutSynchronizationOverviewFragment
                // fragment.viewModel is read when the lambda runs, not when it is built.
                parametersOf(fragment.viewModel)
            }
            else -> HistoryController.build(target as HistoryController)
        }
    }
}
