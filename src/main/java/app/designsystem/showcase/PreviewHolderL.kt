/*
 * Exposes PreviewLambdaL, a single ComposableLambda built at object initialization around
 * PreviewContentL. When not skipped, PreviewContentL runs setupEdgeToEdge with both flags false
 * and then composes ShapesSection sized to fill its parent.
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

object PreviewHolderL {
    @JvmField
    val PreviewLambdaL: ComposableLambda = composableLambdaInstance(2077615225, false, PreviewContentL)

    object PreviewContentL : Callback2<Composer, Int, Done> {
        override fun invoke(composer: Composer, changed: Int): Done {
            // Nothing changed: skip this group
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                setupEdgeToEdge(false, false, composer, 0, 3)
                ShapesSection(Modifier.fillMaxSize(), composer, 6, 0)
            }
            return Done
        }
    }
}
