/*
 * Draws the LoadingIndicator inside the given box scope and passes the modifier through.
 */
package app.login.webview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadingStateContent(boxScope: BoxScope, modifier: Modifier) {
    boxScope.LoadingIndicator(modifier)
}
