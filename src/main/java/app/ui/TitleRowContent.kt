/*
 * Bundles every argument of an icon list item, so a row can be stored as a value and drawn later.
 * Invoking the object inside composition passes each field unchanged to IconListItem.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.livedata.UiState
import icons.IconSpec

class TitleRowContent(
    val title: String,
    val subtitle: String,
    val description: String,
    val iconRes: Int?,
    val state: UiState,
    val modifier: Modifier,
    val onClick: (() -> Unit)?,
    val extra: IconSpec?
) {
    @Composable
    operator fun invoke() {
        IconListItem(
            title = title,
            subtitle = subtitle,
            description = description,
            iconRes = iconRes,
            state = state,
            modifier = modifier,
            onClick = onClick,
            extra = extra
        )
    }
}
