/*
 * Returns one of three results chosen by kind: 0 builds an ExploreMeController's lazy value, 1
 * runs a stored function and yields Unit, and any other kind makes an ExploreSeriesController.
 * target must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.explore.ui

import nl.syrirel.app.explore.me.ExploreMeController
import nl.syrirel.app.explore.series.ExploreSeriesController
import nl.syrirel.app.explore.series.ExploreSeriesFragment

/**
 * Shared provider: [kind] selects what is built from [target].
 */
class ExploreFunction(private val target: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> ExploreMeController.buildLazyValue(target as ExploreMeController)
            1 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            else -> {
                val fragment = target as ExploreSeriesFragment
                // The bound references capture fragment.viewModel as it is at this moment, and a
                // later view model is not seen.
                ExploreSeriesController(
                    fragment.viewModel::onSeriesClicked,
                    fragment.viewModel::onLikeClicked
                )
            }
        }
    }
}
