/*
 * Wraps one call to TitledToolbar in a function object taking a Composer and an Int. The
 * constructor fields hold every argument, and invoke forwards them along with the composer it
 * receives. The Int parameter is ignored.
 */
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class AppBarComposable(
    val showNavIcon: Boolean,
    val title: String,
    val onNavIcon: () -> Unit,
    val modifierBlk: Modifier,
    val backgroundColor: Color,
    val contentColor: Color,
    val centerTitle: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val composer = p1
        val str = title
        val composable = onNavIcon
        val modifier = modifierBlk
        val color = backgroundColor
        val color2 = contentColor
        val z = centerTitle

        // Arguments are positional, so their order must match TitledToolbar's parameter list.
        // changedFlags gets bit 0 set before it goes through updateChangedFlags, and defaultFlags
        // is passed unchanged.
        TitledToolbar(
            showNavIcon,
            str,
            composable,
            modifier,
            color,
            color2,
            z,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )

    }
}
