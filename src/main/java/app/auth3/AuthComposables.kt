/*
 * Exposes one composable lambda that shows GuestProfileRoute filling all available space.
 */
package app.auth3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object AuthComposables {
    val contentLambda = @Composable {
        GuestProfileRoute(
            modifier = Modifier.fillMaxSize()
        )
    }
}
