/*
 * Sets a graphics layer's alpha to the value fixed at construction, for use as a graphicsLayer
 * block.
 */
package app.ui.banner

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayer(
    private val alpha : Float
) : Function1<@ParameterName("\$this\$graphicsLayer") GraphicsLayerScope, Unit> {

    override fun invoke(`$this$graphicsLayer`: GraphicsLayerScope): Unit
        = `$this$graphicsLayer`.run {

        this.alpha = this@AlphaLayer.alpha

    }
}
