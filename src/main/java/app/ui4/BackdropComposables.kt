/*
 * Defines a full-size backdrop layout whose background and content slots are both empty composable
 * lambdas, held as fields so the same instances are reused.
 */
package app.ui4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.backdrop.BackdropLayout

object BackdropComposables {
    val backdropEmptyContent: @Composable BoxScope.() -> Unit = {}

    val backdropContent: @Composable BoxScope.() -> Unit = {}

    /** Backdrop layout. */
    val backdropScreen: @Composable () -> Unit = {
        BackdropLayout(
            background = backdropEmptyContent,
            content = backdropContent,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
