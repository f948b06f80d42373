/*
 * Stores the arguments for one RowList call and replays them when invoked as a Composer/Int
 * function, ignoring both parameters.
 */
package app.agepicker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.childage.ChildAge
import kotlinx.collections.immutable.ImmutableList as PersistentList
import kotlin.jvm.functions.Function2

class AgeChunkLambda(
        val start: Int,
        val ages: PersistentList<Int>,
        val enabled: Boolean,
        val onChildAge: (Int, ChildAge.OptionItem) -> Unit,
        val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The arguments are reordered here, with the callback second and enabled last, to match
        // RowList's parameter order.
        RowList(start, onChildAge, ages, modifier, enabled)
    }
}
