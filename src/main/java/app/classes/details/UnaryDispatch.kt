/*
 * Runs one of four single-argument actions chosen by kind. These are doing nothing, returning a
 * Venue's value, switching a graphics layer to offscreen compositing, and updating a MainView.
 * Kinds 2 and above return Unit.
 */
package app.classes.details

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import main.MainView
import app.venue3.Venue

internal class UnaryDispatch(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> (p0 as Venue).value
            2 -> {
                // Renders the layer into an offscreen buffer before drawing it.
                (p0 as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
                Unit
            }
            else -> {
                (p0 as MainView).update()
                Unit
            }
        }
    }
}
