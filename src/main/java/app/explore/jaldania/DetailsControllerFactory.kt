/*
 * Builds a JaldaNiaDetailsController for the fragment on each call. It wires the controller's
 * callbacks to the fragment's view model and to the fragment's postponed enter transition, and
 * passes the current window width in pixels.
 */
package app.explore.jaldania

import android.os.Build
import android.util.DisplayMetrics
import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsController
import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsFragment

class DetailsControllerFactory(
    private val fragment: JaldaNiaDetailsFragment,
) : () -> JaldaNiaDetailsController {

    override fun invoke(): JaldaNiaDetailsController {
        // Screen width in pixels, or null while the fragment has no activity.
        val activity = fragment.activity
        val screenWidth: Int? = if (activity != null) {
            // API 30 and later read the width from the current window metrics, while older
            // versions fill a DisplayMetrics from the default display instead.
            if (Build.VERSION.SDK_INT >= 30) {
                activity.windowManager.currentWindowMetrics.bounds.width()
            } else {
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            }
        } else {
            null
        }
        // Each view model reference binds the view model instance that the fragment exposes when
        // invoke runs.
        return JaldaNiaDetailsController(
            onRetryClicked = fragment.viewModel::onRetryClicked,
            onVideoClicked = fragment.viewModel::onBraviVelClicked,
            onVideoLikeClicked = fragment.viewModel::onBraviVelLikeClicked,
            postponeEnterTransition = fragment::startPostponedEnterTransition,
            screenWidth = screenWidth,
        )
    }
}
