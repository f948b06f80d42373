/*
 * Implements three unrelated callback interfaces plus one layout helper. `apply` converts a
 * `TrackGroupArray` to a `Bundle`. `c` makes the bound object's root view wrap its content height.
 * `d` forwards its argument to `FirebaseSessionsRegistrar.a`.
 */
package app.explore.navigation

import androidx.compose.ui.layout.Placeable
import androidx.media3.exoplayer.source.TrackGroupArray
import app.ui5.setWrapContentHeight
import com.airbnb.epoxy.J_2
import com.airbnb.epoxy.x_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar

class SpacingHelpers : J_2<x_2<*>, Any>, q2.f_2<Any, Any>, V2.f_2<Any> {
    /**
     * A null argument or any other type fails the cast.
     */
    override fun apply(input: Any?): Any? = (input as TrackGroupArray).toBundle()

    override fun c(model: x_2<*>?, boundObject: Any?, position: Int) {
        val root = (boundObject as com.airbnb.epoxy.m_2.a_2).a.root
        root.setWrapContentHeight()
    }

    override fun d(container: V2.z_2?): Any? = FirebaseSessionsRegistrar.a(container)

    companion object {
        // Space left over by the placeable, split into the given number of parts
        @JvmStatic
        fun computeSpacing(placeable: Placeable, totalHeight: Int, divisor: Int): Int {
            // Integer division drops the remainder. For example, `totalHeight` 100, height 40 and
            // divisor 3 give 60 / 3 = 20. A divisor of 0 throws `ArithmeticException`.
            return (totalHeight - placeable.height) / divisor
        }
    }
}
