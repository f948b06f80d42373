/*
 * Compose body for DividerView: at each invocation it reads the view's current model and
 * showDivider and renders CheckInContent at full width.
 */
package app.view.divider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DividerComposableLambda( private val dividerView: DividerView
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits mark the input unchanged and the composer allows skipping,
        // skipToGroupEnd keeps the earlier output instead of rendering again.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            // Nothing is emitted while model is null; a null showDivider counts as false.
            dividerView.model?.let {
                // changed and default bitmasks passed to the composable
                CheckInContent(it,
                        dividerView.showDivider ?: false, Modifier.fillMaxWidth(),
                        composer, 392, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
