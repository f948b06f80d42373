// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.schedule.model.ScheduleFilterUIModel

/**
 * Replays one of two composable calls, chosen by kind, from generic slots. Each public constructor
 * fills the slots in the order its kind reads them back.
 */
class FilterBarRecomposer private constructor(
    val kind: Int,
    val first: Any,
    val second: Any?,
    val firstInt: Int,
    val secondInt: Int,
) : (Composer, Int) -> Unit {

    /**
     * For kind 0, firstInt holds the changed flags and secondInt holds the default mask.
     */
    constructor(filter: ScheduleFilterUIModel, modifier: Modifier?, changed: Int, default: Int) :
        this(0, filter, modifier, changed, default)

    /**
     * For kind 1, firstInt holds index and secondInt holds the changed flags.
     */
    constructor(firstLinePos: n7.j, index: Int, style: F5.w_2, changed: Int) :
        this(1, firstLinePos, style, index, changed)

    override fun invoke(`$composer`: Composer, force: Int) {
        when (kind) {
            0 -> {
                val filter = first as ScheduleFilterUIModel
                FilterItem(filter, second as Modifier?, `$composer`, updateChangedFlags(firstInt or 1), secondInt)
            }
            else -> {
                val firstLinePos = first as n7.j
                val style = second as F5.w_2
                // Here secondInt gets the lowest bit, because in this kind it holds the flags
                // rather than the index.
                z5.l.d(firstLinePos, firstInt, style, `$composer`, updateChangedFlags(secondInt or 1))
            }
        }
    }
}
