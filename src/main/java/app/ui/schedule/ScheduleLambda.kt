/*
 * Dispatches on kind to one of three unrelated callbacks, casting target and arg to the types that
 * kind requires, so a mismatched pair throws ClassCastException when invoked.
 */
package app.ui.schedule

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import app.cash.sqldelight.db.SqlPreparedStatement
import app.club.model.Venue

// kind 0 = elevation keyframes; kind 1 = venue statement binding; otherwise = graphics layer alpha
class ScheduleLambda(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val builder = arg as KeyframesSpec.KeyframesSpecConfig<Dp>
                val segment = target as Transition.Segment<DayIndicatorData>
                val padding = Dimens.padding
                with(builder) {
                    durationMillis = 330
                    segment.initialState.resolveElevation().atFraction(0.0f)
                    // Elevation stays at the initial value for the first 82.5 ms, eases in to the
                    // target between 25% and 40% (82.5 to 132 ms), then holds the target until 330
                    // ms.
                    segment.initialState.resolveElevation().atFraction(0.25f).with(EaseIn)
                    segment.targetState.resolveElevation().atFraction(0.4f)
                    segment.targetState.resolveElevation().atFraction(1.0f)
                }
            }

            1 -> {
                val statement = arg as SqlPreparedStatement
                val venue = target as Venue
                // Binds eight parameters at indices 0 to 7 in a fixed order, which must match the
                // placeholders of the statement this binder is used with; the two flags are bound
                // with bindBoolean.
                statement.bindString(0, venue.id)
                statement.bindString(1, venue.name)
                statement.bindString(2, venue.phoneNumber)
                statement.bindBoolean(3, venue.isFavorite)
                statement.bindBoolean(4, venue.isDisabled)
                statement.bindString(5, venue.disabledMessageTitle)
                statement.bindString(6, venue.disabledMessageBody)
                statement.bindString(7, venue.disabledWebsiteUrl)
            }

            else -> {
                val scope = arg as GraphicsLayerScope
                val alpha = target as State<Float>
                // The State is read each time this block runs, so the alpha follows its current
                // value.
                scope.alpha = alpha.value
            }
        }
    }
}
