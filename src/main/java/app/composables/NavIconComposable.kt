/*
 * Function object that replays one StaticToolbar call. Its fields hold the arguments, and invoke
 * passes them with the received composer, ignoring the Int parameter.
 */
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class NavIconComposable(
    val enabled: Boolean,
    val onNavIcon: () -> Unit,
    val staticToolbarModifier: Modifier,
    val navIconColor: Color,
    val centerTitle: Boolean,
    val function: Function3<Composer, Int, Unit, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val composer = p1
        // Arguments are positional and must follow StaticToolbar's parameter order. changedFlags
        // is sent with bit 0 set through updateChangedFlags.
        StaticToolbar(
            enabled, onNavIcon, staticToolbarModifier, navIconColor, centerTitle,
            function,
            composer, updateChangedFlags(changedFlags or 1), defaultFlags
        )

    }

}
