/*
 * Bundles four unrelated lazy computations into one function object. The integer kind picks a
 * branch, and target is cast to the type that branch needs. A kind paired with the wrong target
 * type throws ClassCastException when invoked.
 */
package app.membership

import androidx.lifecycle.viewModelScope
import app.explore.ui.ExploreMeAltTapAction
import app.explore.ui.ExploreMeTapAction
import app.membership.ui.MembershipCard
import app.membership.ui.MembershipStatus
import debug.ErrorLogger
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.app.home.booking.schedule.HomeScheduleFragment
import org.koin.core.parameter.parametersOf
import app.explore.ui.ExploreTrainPagerAdapter
import app.explore.popular.ExplorePopularTrainingsViewModel
import app.explore.popular.LoadItemsContinuation
import app.schedule.model.ScheduleArgs
import util.launchCatching

/** Shared lazy initializer; [kind] selects which value is built from [target]. */
class LazyScreenProvider(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Any kind other than 0, 1 or 2, including negative values, falls to the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val uiModel = target as MembershipCard
            // Yields true only when a tag is present and the status is not Ended; for example, a
            // tagged card with status Ended gives false.
            uiModel.tag != null && uiModel.status != MembershipStatus.Ended
        }

        1 -> {
            val fragment = target as HomeScheduleFragment
            parametersOf(ScheduleArgs(fragment.args.origin))
        }

        2 -> {
            val fragment = target as ExploreMeFragment
            ExploreTrainPagerAdapter(
                fragment.viewModel,
                ExploreMeTapAction(fragment),
                fragment::openMostPopularTrainings,
                ExploreMeAltTapAction(fragment),
            )
        }

        else -> {
            val viewModel = target as ExplorePopularTrainingsViewModel
            // Starts the load in the view model's scope, with failures passed to ErrorLogger.e,
            // and returns items at once without waiting for that load.
            launchCatching(viewModel.viewModelScope, ErrorLogger::e, LoadItemsContinuation(viewModel, null))
            viewModel.items
        }
    }
}
