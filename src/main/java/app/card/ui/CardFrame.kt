/*
 * Adapts a plain composable to a ColumnScope receiver lambda, ignoring the scope and only calling
 * content.
 */
package app.card.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class CardFrame(
    val content: @Composable () -> Unit,
) {
    val invoke: @Composable ColumnScope.() -> Unit
        get() = {
            content()
        }
}
