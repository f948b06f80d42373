/*
 * Exposes PreviewLambdaM, a shared ComposableLambda wrapping PreviewContentM. On a pass that is
 * not skipped, PreviewContentM calls setupEdgeToEdge with both flags false and then composes
 * SpacingScreen across the full available size.
 */
package app.designsystem.showcase

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.callbacks.Callback2
import kotlin.Unit as Done
import app.theme2.setupEdgeToEdge

object PreviewHolderM {
    @JvmField
    val PreviewLambdaM: ComposableLambda = composableLambdaInstance(271102585, false, PreviewContentM)

    object PreviewContentM : Callback2<Composer, Int, Done> {
        override fun invoke(composer: Composer, changed: Int): Done {
            // Nothing changed: skip this group
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                setupEdgeToEdge(false, false, composer, 0, 3)
                SpacingScreen(Modifier.fillMaxSize(), composer, 6, 0)
            }
            return Done
        }
    }
}
