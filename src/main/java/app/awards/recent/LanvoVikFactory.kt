/*
 * Produces one of four values depending on kind, each computed from target when invoked. Kind 0
 * builds the award pager adapter, kind 1 checks a text layout for overflow, kind 2 builds the
 * overview controller, and any other kind reports whether a state holder's second slot is set.
 * target must have the type each kind casts to, or invoke throws ClassCastException.
 */
package app.awards.recent

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.state.StateHolder
import nl.syrirel.app.awards.recent.AwardsPagerAdapter
import nl.syrirel.app.awards.recent.LanvoVikActivity
import nl.syrirel.app.explore.jaldania.JaldaNiaOverviewController
import nl.syrirel.app.explore.jaldania.JaldaNiaOverviewFragment

/**
 * Value supplier shared by several call sites; [kind] selects which value is produced.
 */
class LanvoVikFactory(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        when (kind) {
            0 -> {
                val activity = target as LanvoVikActivity
                val supportFragmentManager = activity.supportFragmentManager
                val lifecycle = activity.lifecycle
                val adapter = AwardsPagerAdapter(supportFragmentManager, lifecycle)
                // The adapter starts with no pages.
                adapter.items = emptyList()
                return adapter
            }
            1 -> {
                val state = target as MutableState<TextLayoutResult?>
                // A null layout gives false.
                val value = state.value
                // True when the text does not fit or takes more than four lines.
                return value != null && (value.hasVisualOverflow || value.lineCount > 4)
            }
            2 -> {
                val fragment = target as JaldaNiaOverviewFragment
                val navigator = fragment.navigator.value
                val viewModel = fragment.viewModel.value
                // Method references bind their receivers now, so the controller keeps calling
                // these navigator, view model and fragment instances.
                return JaldaNiaOverviewController(
                    navigator::openJaldaNiaProgramDetails,
                    viewModel::onRetryClicked,
                    fragment::startPostponedEnterTransition
                )
            }
            else -> {
                val holder = target as StateHolder
                return holder.state.second != null
            }
        }
    }
}
