package style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.lazylist.PaddingValues2

/**
 * What every markdown list item style has: the item's padding and its text style. The companion
 * holds the defaults the item styles start from.
 */
interface ListItemStyle {
    val padding: PaddingValues2
    val textStyle: TextStyle

    companion object {
        /** Items sit 4dp apart. */
        val padding = PaddingValues2(top = 4.dp, bottom = 4.dp)
        val textStyle = TextStyle.Default
        /** The marker keeps 8dp to the item's text. */
        val indicatorPadding = PaddingValues2(end = 8.dp)
    }
}
