/*
 * Stateless lazy-list item that draws a vertical gap of Spacing.spacing16; its single INSTANCE is
 * wrapped once in ScreenComposables.spacerItem.
 */
package app.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.Spacing

class SpacerItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips drawing when the change check matches and the composer is skipping; the item scope
        // is never read.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Spacer(Modifier.height(Spacing.spacing16), composer, 6)
        }
    }

    companion object {
        @JvmField
        val INSTANCE: SpacerItemLambda = SpacerItemLambda()
    }
}
