/*
 * Wraps the options model, enabled flag and two callbacks so that invoking it with a Composer and
 * an Int, both unused, calls OptionsPanel with those values.
 */
package app.agepicker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.childage.ChildAge
import app.ui.model2.ChildOptionsUIModel
import kotlin.jvm.functions.Function2

class OptionsScreenLambda(
        val options: ChildOptionsUIModel,
        val enabled: Boolean,
        val onNumChildren: (Int) -> Unit,
        val onChildAge: (Int, ChildAge.OptionItem) -> Unit,
        val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
            p1: Composer,
            p2: Int,
    ) {
        // The arguments go through in the same order the constructor declares them.
        OptionsPanel(
                options, enabled, onNumChildren, onChildAge, modifier,
        )
    }
}
