/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. A kind of 0 renders OptionTile, and any other value renders StyledRow. The subject and
 * handler are cast to the types the chosen call expects, so a mismatch with kind throws
 * ClassCastException at invocation, not at construction.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavDirections
import app.callbacks.NullaryFunction
import markdown.ast.CodeBlock
import ui.profile.model.OptionItem
import style.CellTextStyle
import app.table.StyledRow

internal class RecomposeLambda(
    private val subject: Any,
    private val handler: Any,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int,
    private val kind: Int): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, anotherChanged: Int) {
        when (kind) {
            0 -> {
                val tile = subject as OptionItem
                val onClickOption = handler as NullaryFunction<NavDirections>
                // The stored changed flags, with the lowest bit set, go through
                // updateChangedFlags, while defaultFlags is forwarded unchanged.
                OptionTile(tile, onClickOption, modifier, composer,
                    updateChangedFlags(changed or 1), defaultFlags)
            }
            else -> {
                val line = subject as CodeBlock
                val style = handler as CellTextStyle
                StyledRow(line, style, modifier, composer,
                    updateChangedFlags(changed or 1), defaultFlags)
            }
        }
    }
}
