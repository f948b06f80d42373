/*
 * Adapts a Color state into a function that reads the current value on each call.
 */
package app.dropdown

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

internal class ColorStateLambda(private val colorState: State<Color>) : () -> Color {
    override fun invoke() = colorState.value
}
