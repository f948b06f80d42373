/*
 * Holds the arguments for one AgePicker call and makes that call whenever it is invoked with a
 * Composer and an Int, neither of which it reads.
 */
package app.agepicker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.childage.ChildAge
import kotlinx.collections.immutable.ImmutableList as PersistentList
import kotlin.jvm.functions.Function2

class AgePickerLambda(
        val count: Int,
        val showLabels: Boolean,
        val ageOptions: PersistentList<Int>,
        val onChildAge: (Int, ChildAge.OptionItem) -> Unit,
        val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // showLabels is passed last, after modifier, unlike its position in the constructor.
        AgePicker(count, onChildAge, ageOptions, modifier, showLabels)
    }
}
