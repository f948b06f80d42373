/*
 * Produces a lazily requested value for one of three targets. For kind 0 and 1 it starts the view
 * model's observation under that model's SerialJob and returns a value derived from its state flow
 * through C6.a_2.c. For any other kind it inflates a navigation graph.
 */
package homebanner

import app.home.previous.HomePreviousViewModel
import app.home.previous.StartObservingPreviousLessonsCoroutine
import app.ui.util.serialInitialize
import app.ui.util.Logger2
import nl.syrirel.app.R
import nl.syrirel.app.main.MainActivity

// Shared initializer; `kind` selects which target's lazy value is produced.
class HomeBannerAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
): Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {
            // Starts the same banner observation as HomeBannerViewModel.banner, and errors are
            // only logged.
            0 -> {
                val viewModel: HomeBannerViewModel = target as HomeBannerViewModel
                viewModel.serialInitialize(viewModel.job, Logger2::e) {
                    ObserveBannerLambda(viewModel).invoke()
                }
                return C6.a_2.c(viewModel.bannerState)
            }
            1 -> {
                val viewModel: HomePreviousViewModel = target as HomePreviousViewModel
                viewModel.serialInitialize(
                    viewModel.job,
                    viewModel::handleRetrieveError,
                    StartObservingPreviousLessonsCoroutine(viewModel, null),
                )
                return C6.a_2.c(viewModel.uiState)
            }
            else -> {
                // Any kind other than 0 or 1 reaches this branch, so target must be a MainActivity
                // or the cast throws.
                return (target as MainActivity).navController.navInflater.inflate(R.navigation.desktop_navigation)
            }
        }
    }
}
