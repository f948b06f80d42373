/*
 * Captures an ordered marker and its text-field style as a (Composer, Int) -> Unit, so the
 * ordered-marker composable can be run later with only a composer.
 */
package app.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import markdown.ast.ListBlock
import style.TextFieldStyle

internal class InlineStyleRenderer(
    private val type: ListBlock.ListMarker.Ordered,
    private val style: TextFieldStyle,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, value: Int) {
        // changed gets bit 0 set before updateChangedFlags, e.g. 2 becomes 3.
        BarComposables.orderedMarker(
            element = type,
            input = style,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
