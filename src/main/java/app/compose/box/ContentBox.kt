/*
 * Wraps the given composable content in a Box that applies the caller's modifier and pins its
 * children to the top-start corner.
 */
package app.compose.box

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ContentBox(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        content = { content() }
    )
}
