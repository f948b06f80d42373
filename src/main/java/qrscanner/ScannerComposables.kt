/*
 * Exposes the loading spinner and the flashlight icon as receiver-scoped composable lambdas for
 * animated visibility and animated content slots.
 */
package qrscanner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object ScannerComposables {
    val loadingIndicatorLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingIndicatorLambda.Content()
    }

    /**
     * The Boolean is the content's target state, forwarded to pick the icon.
     */
    val toggleIconLambda: @Composable AnimatedContentScope.(Boolean) -> Unit = { booleanValue ->
        ToggleIconLambda.Content(booleanValue)
    }
}
