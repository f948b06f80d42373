/*
 * Captures a task marker and its style as a (Composer, Int) -> Unit, so the task-marker composable
 * can be run later with just a composer.
 */
package app.table

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import markdown.ast.ListBlock
import style.TaskListItemStyle

internal class BlockStyleRenderer(
    private val type: ListBlock.ListMarker.Task,
    private val style: TaskListItemStyle,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, value: Int) {
        // As in the other renderers, changed gets bit 0 set before updateChangedFlags.
        BarComposables.taskMarker(
            element = type,
            styles = style,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
