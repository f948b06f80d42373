/*
 * Runs one of several unrelated actions, chosen by kind, against an untyped target; each branch
 * casts target to the type it expects, so a mismatched kind and target throws ClassCastException.
 */
package app.performance.goal

import android.content.Intent
import kotlinx.coroutines.flow.asStateFlow
import nl.syrirel.app.debug.styleguide.StyleguideActivity
import nl.syrirel.app.debug.styleguide.StyleguideColorsActivity
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewController
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import nl.syrirel.app.outofcontract.OutOfContractCTAActivity
import q8.r0_2
import q8.s0_2

class GoalActionHandler(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = target as PerformanceGoalViewModel
            // Starts a load before returning a read-only view of the item flow, the same steps the
            // view model's lazy goalItem takes.
            viewModel.fetchGoalItem()
            viewModel.goalItemState.asStateFlow()
        }
        1 -> {
            val activity = target as StyleguideActivity
            activity.startActivity(Intent(activity, StyleguideColorsActivity::class.java))
            Unit
        }
        2 -> {
            val fragment = target as MainCategoryOverviewFragment
            // The controller is built fresh on each call and returned, wired to the fragment's
            // view-model callbacks.
            MainCategoryOverviewController(
                fragment.controllerDependency,
                fragment.trainingFilterController,
                fragment.viewModel::onTabSelected,
                fragment.viewModel::onFilterButtonClicked,
                fragment.viewModel::onRetryClicked,
                fragment::startPostponedEnterTransition
            )
        }
        3 -> {
            val generated = target as s0_2
            // Passes null to r0_2.b when b or d() yields null, otherwise the list of a() results.
            r0_2.b(generated.b?.d()?.map { it.a() })
        }
        else -> {
            val activity = target as OutOfContractCTAActivity
            // The activity is finished first; an enter animation of 0 means none is played.
            activity.finish()
            // exit animation resource
            activity.overridePendingTransition(0, 2130772003)
            Unit
        }
    }

}
