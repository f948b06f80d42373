/*
 * Captures the arguments for one ItemRow call and makes that call when invoked as a function of a
 * Composer and an Int, ignoring both.
 */
package app.agepicker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.childage.ChildAge
import kotlinx.collections.immutable.ImmutableList as PersistentList
import kotlin.jvm.functions.Function2

class AgeListLambda(
        val start: Int,
        val chunk: PersistentList<Int>,
        val enabled: Boolean,
        val onChildAge: (Int, ChildAge.OptionItem) -> Unit,
        val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
            p1: Composer,
            p2: Int,
    ) {
        // The order differs from the constructor: chunk follows the callback and enabled comes
        // last.
        ItemRow(start, onChildAge, chunk, modifier, enabled)
    }
}
