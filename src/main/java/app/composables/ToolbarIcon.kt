/*
 * Draws one toolbar image, choosing its drawable by filled and tinting it with the theme's
 * iconTint only when tinted is true; callers construct it, then invoke it during composition.
 */
package app.composables

import app.R
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.theme2.ThemeLocals

class ToolbarIcon(
    val filled: Boolean,
    val tinted: Boolean,
) {
    @Composable
    operator fun invoke() {
        // contentDescription is null, so accessibility services treat the image as decorative; any
        // label belongs to the wrapping control.
        Image(
            painter = painterResource(
                id =
                    if (filled) R.drawable.ic_save_draft_filled
                    else R.drawable.ic_undo_mono
            ),
            contentDescription = null,
            colorFilter =
                if (tinted) ColorFilter.tint(
                    ThemeLocals.dimensLocal.current.iconTint
                ) else null,
        )
    }
}
