/*
 * Holds one composable lambda whose content draws nothing and only skips its group when allowed.
 * It is created once with the object and shared by every user of skippableLambda.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposeLambdas {

    val skippableLambda: ComposableLambda = composableLambdaInstance(
        key = -1907051875,
        tracked = false,
        block = SkippableLambdaContent.instance
    )

    // Empty composable content: it only skips its group when Compose allows skipping.
    class SkippableLambdaContent {
        companion object {
            /**
             * Kept in a companion object, so a single function instance backs the lambda.
             */
            val instance: (Composer, Int) -> Unit = { composer, changed ->
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
