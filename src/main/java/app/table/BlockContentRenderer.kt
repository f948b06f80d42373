/*
 * Wraps a call to the list-block composable as a (Composer, Int) -> Unit function object that
 * captures every argument, so the call can later be run with only a composer.
 */
package app.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as PersistentList
import markdown.ast.BlockNode
import markdown.ast.ListBlock
import style.ComponentStyles

internal class BlockContentRenderer(
    private val type: ListBlock.ListMarker,
    private val children: PersistentList<BlockNode>,
    private val blockStyle: ComponentStyles,
    private val flags: Int,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, value: Int) {
        // The captured changed flags get bit 0 set before updateChangedFlags adjusts them (e.g. 4
        // or 1 gives 5), while defaults and flags pass through as captured.
        BarComposables.listBlock(
            element = type,
            nodes = children,
            styles = blockStyle,
            flags = flags,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            default = defaults,
        )
    }
}
