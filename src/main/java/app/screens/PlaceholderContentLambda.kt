/*
 * Stateless composable body that calls setupEdgeToEdge with both flags false; its one INSTANCE
 * backs ScreenComposables.placeholderContent.
 */
package app.screens

import androidx.compose.runtime.Composer
import app.theme2.setupEdgeToEdge

class PlaceholderContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change check matches and the composer is skipping, setupEdgeToEdge is not
        // called again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            setupEdgeToEdge(false, false, composer, 0, 3)
        }
    }

    companion object {
        @JvmField
        val INSTANCE: PlaceholderContentLambda = PlaceholderContentLambda()
    }
}
