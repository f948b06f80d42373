/*
 * Describes how a task list item looks: padding and text style default to ListItemStyle's values,
 * and indicator padding and tints are added.
 */
package style

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.lazylist.PaddingValues2

@Immutable
data class TaskListItemStyle(
    override val padding: PaddingValues2 = ListItemStyle.padding,
    override val textStyle: TextStyle = ListItemStyle.textStyle,

    val indicatorPadding: PaddingValues2 = ListItemStyle.indicatorPadding,

    val tints: Tints = Tints(checkedColor = Color.Blue, uncheckedColor = Color.Black, checkmarkColor = Color.White)
) : ListItemStyle {

    /**
     * By default, blue is used when checked, black when unchecked, and white for the checkmark.
     */
    @Immutable
    data class Tints(
        val checkedColor: Color,
        val uncheckedColor: Color,
        val checkmarkColor: Color,
    )
}
