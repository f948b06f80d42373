/*
 * Runs one of seven argumentless callbacks, picked by kind, over a captured target and returns
 * that branch's result. ComposableRoute uses kind 0 to turn a back stack entry's "id" argument
 * into view model parameters. The other kinds build a starting history flow, launch a profile icon
 * load and expose its state read-only, open another activity, read an intent extra, create a
 * filter controller bound to a view model callback, or inflate a navigation graph from a child
 * fragment.
 */
package app.invoice.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.di.providers.ListFactory
import app.coroutines.ScopeLaunchers
import app.di.ViewModelParameters
import app.flow4.MutableFlows
import app.monitoring.ErrorMonitor
import app.performance.history.model.HistoryEntry
import app.profile.LoadProfileIconTask
import app.profile.ProfileIconViewModel
import app.state.StateAdapters
import nl.syrirel.app.debug.styleguide.StyleguideActivity
import nl.syrirel.app.debug.styleguide.StyleguideSpacingsActivity
import nl.syrirel.app.explore.filter.TrainingFilterController
import nl.syrirel.app.explore.video.list.BraviVelListFragment
import nl.syrirel.app.performance.PerformanceNavigationFragment
import nl.syrirel.app.user.alert.FullscreenEmailAlertActivity

/** Argumentless lambdas over a captured [target]; [kind] selects the one this instance runs. */
class MiscLambdas(val target: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                val entry = target as NavBackStackEntry
                // A missing arguments bundle or missing "id" string yields null, and that null is
                // still wrapped.
                ViewModelParameters.of(entry.arguments?.getString("id"))
            }
            // The flow starts with a one-item list whose item is built from the string "0".
            1 -> MutableFlows.create(ListFactory.of(HistoryEntry.Item(0.toString())))
            2 -> {
                val viewModel = target as ProfileIconViewModel
                // The icon load is launched in viewModelScope with ErrorMonitor::e as a callback,
                // and only after that is the read-only state returned.
                ScopeLaunchers.launchCatching(
                    viewModel.viewModelScope,
                    ErrorMonitor::e,
                    LoadProfileIconTask(viewModel, null)
                )
                StateAdapters.readOnly(viewModel.state)
            }
            3 -> {
                val activity = target as StyleguideActivity
                activity.startActivity(Intent(activity, StyleguideSpacingsActivity::class.java))
                // Returns Unit so this branch still yields a value.
                Unit
            }
            4 -> {
                val activity = target as FullscreenEmailAlertActivity
                // Null when the intent has no extras; a bundle without this key gives 0 from
                // getInt.
                activity.intent.extras?.getInt("KeyImageRes")
            }
            5 -> {
                val fragment = target as BraviVelListFragment
                TrainingFilterController(fragment.viewModel::onRemoveFilterClicked)
            }
            else -> {
                val fragment = target as PerformanceNavigationFragment
                // A missing fragment for this container id yields null instead of an inflated
                // graph.
                fragment.childFragmentManager.findFragmentById(2131362744)
                    ?.findNavController()
                    ?.navInflater
                    ?.inflate(2131820549)
            }
        }
    }
}
