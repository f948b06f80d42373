/*
 * Renders one of three composables picked by tag: 0 shows SubtitleText, 1 shows LinkText, and any
 * other tag shows ActionRow.
 */
package app.backdrop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.ActionRow
import app.venue.LinkText

class ActionComposable constructor(
    val onClick: Any,
    val modifier: Modifier,
    val tag: Int
) {
    @Composable
    operator fun invoke() = when (tag) {
        // For tags 0 and 1, onClick must hold a String, or the cast throws.
        0 -> SubtitleText(onClick as String, modifier)
        1 -> LinkText(onClick as String, modifier)
        else -> ActionRow(onClick as () -> Unit, modifier)
    }

}
