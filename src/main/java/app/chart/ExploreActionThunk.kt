/*
 * Gathers seven no-argument actions into one Function0 that is selected by mode: values 0 to 5
 * each pick a branch, and any other value builds the popular-trainings controller. Some branches
 * return what they build or look up, while the toggle and the string callback return Unit.
 */
package app.chart

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import nl.syrirel.app.explore.jaldania.JaldaNiaOverviewController
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsController
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsFragment
import preferences.store.EncryptedPreferencesFactory
import screen.ScreenComponents

/** No-argument callback whose body is selected by [mode]; [target] is the captured receiver. */
class ExploreActionThunk(
    val target: Any,
    val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        0 -> (target as ScreenComponents).get()
        1 -> {
            val state = target as MutableState<Boolean>
            // Each call flips the boolean, so two calls restore the starting value.
            state.value = !state.value
            Unit
        }
        2 -> {
            val value = (target as State<Dp>).value
            // Only the top corners are rounded, both by the state's current Dp. The bottom corners
            // keep RoundedCornerShape's default of zero.
            RoundedCornerShape(topStart = value, topEnd = value)
        }
        3 -> (target as EncryptedPreferencesFactory).openPreferences("PrefsNameFCMToken")
        4 -> JaldaNiaOverviewController.retryErrorView(target as JaldaNiaOverviewController)
        5 -> {
            (target as Function1<String, Unit>).invoke("")
            Unit
        }
        else -> {
            val fragment = target as ExplorePopularTrainingsFragment
            // The five controller callbacks are bound references: four point at the fragment's
            // view model, read once here, and the header-image callback points at the fragment
            // itself.
            ExplorePopularTrainingsController(
                fragment.viewModel::onRetryClicked,
                fragment.viewModel::onTrainingClicked,
                fragment.viewModel::onTrainingLikeClicked,
                fragment.viewModel::onBackButtonClicked,
                fragment::onHeaderImageLoaded,
            )
        }
    }
}
