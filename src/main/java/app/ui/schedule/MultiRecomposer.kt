// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.daytile.DayItem
import app.debug.ui.CounterFlags

/**
 * Replays one of three composable calls chosen by kind. The two leading arguments are stored
 * untyped and cast back when invoked.
 */
class MultiRecomposer(
    val first: Any,
    val second: Any,
    val modifier: Modifier?,
    val `$changed`: Int,
    val `$default`: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(`$composer`: Composer, force: Int) {
        when (kind) {
            0 -> {
                // Kind 0 expects a click handler and a DayItem. A mismatched pair fails with
                // ClassCastException at these casts.
                val onClick = first as () -> Unit
                val dayTile = second as DayItem
                ClickableDayTile(onClick, dayTile, modifier, `$composer`, updateChangedFlags(`$changed` or 1), `$default`)
            }
            1 -> {
                // Kind 1 pairs a two-argument callback with the flags that CounterFlags receives.
                val onFlag = first as (Any?, Any?) -> Unit
                val flags = second as M7.c_2
                CounterFlags(onFlag, flags, modifier, `$composer`, updateChangedFlags(`$changed` or 1), `$default`)
            }
            else -> {
                // Any kind other than 0 or 1 reaches this branch.
                val node = first as E5.e_2
                val style = second as F5.h
                z5.g.b(node, style, modifier, `$composer`, updateChangedFlags(`$changed` or 1), `$default`)
            }
        }
    }
}
