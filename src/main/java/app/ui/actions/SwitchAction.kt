/*
 * The kind picks the action and the type that target is cast to. Kind 0 closes the guest login
 * sheet and kind 1 returns the Int held in a State. Kind 2 returns a new pager adapter with no
 * items for the new features activity, and any other kind clears all lesson filters in the filter
 * activity. A wrong target type throws ClassCastException.
 */
package app.ui.actions

import androidx.compose.runtime.State
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import nl.syrirel.app.R
import nl.syrirel.app.explore.video.filter.FilterBraviVelActivity
import nl.syrirel.app.newfeatures.NewFeaturesActivity
import nl.syrirel.app.newfeatures.NewFeaturesPagerAdapter
import nl.syrirel.app.performance.overview.guestloginsheet.GuestLoginSheetActivity

class SwitchAction(
    val target: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = target as GuestLoginSheetActivity
                activity.finish()
                // This is called right after finish so the exit uses slide_out_bottom, and 0 gives
                // no enter animation for the screen beneath.
                activity.overridePendingTransition(0, R.anim.slide_out_bottom)
                Unit
            }
            1 -> {
                val lessonCountDelegate = target as State<*>
                // Throws ClassCastException if the state holds a value that is not an Int.
                lessonCountDelegate.value as Int
            }
            2 -> {
                val activity = target as NewFeaturesActivity
                NewFeaturesPagerAdapter(
                    activity.supportFragmentManager,
                    activity.lifecycle
                ).apply { items = emptyList() }
            }
            else -> {
                val activity = target as FilterBraviVelActivity
                clearAll(activity)
            }
        }
    }

    companion object {
        /**
         * Empties the selection, rebuilds the filter items from the options with no selection, and
         * clears the view model. It then disables the clear button and logs a Clear filter event.
         */
        private fun clearAll(activity: FilterBraviVelActivity) {
            val viewModel = activity.viewModel
            viewModel.selectedLessons = emptyList()
            viewModel.filterItems.value = viewModel.filterItemMapper.map(viewModel.filterOptions, emptyList())
            viewModel.clear()
            activity.binding.clearButton.isEnabled = false
            activity.analytics.value.logEventWithParams(
                AnalyticsEvent.FilterActivity,
                AnalyticsParam.FilterType to "Clear"
            )
        }
    }
}
