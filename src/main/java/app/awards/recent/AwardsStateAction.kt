package app.awards.recent

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.viewModelScope
import app.compose.AlphaOverride
import app.logging.Logger
import app.lanvovik.LanvoVikUIModel
import awards2.AwardVisibleCoroutine
import app.ui.util.launchCatching
import nl.syrirel.app.awards.recent.LanvoVikActivity

/**
 * Single-argument action shared by several call sites; [kind] selects what it does.
 */
class AwardsStateAction(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val first = this.first
        val second = this.second
        when (kind) {
            0 -> {
                // arg is a page index into awards; an index outside the list throws.
                val position = arg as Int
                val activity = first as LanvoVikActivity
                val uiModel = second as LanvoVikUIModel
                val viewModel = activity.lanvoVikViewModel
                val awardId = uiModel.awards[position].uuid
                // The task runs in viewModelScope, with the logger receiving its failures.
                launchCatching(viewModel.viewModelScope, { Logger.logError(it) }) {
                    AwardVisibleCoroutine(awardId, viewModel)(this)
                }
                return Unit
            }
            else -> {
                val scope = arg as GraphicsLayerScope
                val alphaState = second as State<*>
                // first may be null; second must always be a state holding a number.
                val overrideState = first as State<*>?
                // Without an override the alpha state is used as is.
                val multiplier = (overrideState?.value as AlphaOverride?)?.alpha ?: 1f
                // For example, an alpha of 0.5 with an override of 0.4 gives 0.2.
                scope.alpha = (alphaState.value as Number).toFloat() * multiplier
                return Unit
            }
        }
    }
}
