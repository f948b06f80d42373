/*
 * Bundles three unrelated callbacks into one function object, picked by kind: 0 logs a string
 * under three log categories, 1 maps an IntSize to an offset, and any other kind reports an
 * ExploreMeActions view through onViewed.
 */
package app.analytics

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.explore.me.ExploreMeActions
import app.logging.Logger
import logmodel.LogCategory

class AnalyticsDispatchLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val message = o as String
                Logger.log(message, LogCategory.Firebase, LogCategory.Analytics, LogCategory.DeveloperMistake)
                Unit
            }
            // The offset keeps x at zero and uses the height, so a size of 300x120 gives
            // IntOffset(0, 120).
            1 -> IntOffset(0, (o as IntSize).height)
            else -> {
                val actions = o as ExploreMeActions
                actions.onViewed()
                Unit
            }
        }
    }
}
