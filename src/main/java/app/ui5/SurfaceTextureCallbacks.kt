/*
 * Adapts TextureView surface events to four optional lambdas; each callback forwards its arguments
 * to the matching handler and does nothing when that handler is null.
 */
package app.ui5

import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * A SurfaceTextureListener that exposes event handlers as constructor params.
 */
class SurfaceTextureCallbacks(
        private val sizeChanged: ((surfaceTexture: SurfaceTexture, width: Int,
                                   height: Int) -> Unit)?,
        private val updated: ((surfaceTexture: SurfaceTexture) -> Unit)?,
        private val destroyed: ((surfaceTexture: SurfaceTexture) -> Boolean)?,
        private val available: ((surfaceTexture: SurfaceTexture, width: Int,
                                 height: Int) -> Unit)?)
    : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        available?.invoke(surfaceTexture, width, height)
    }

    /**
     * A null handler yields true, as does a handler returning true, so the TextureView releases
     * the texture itself; only an explicit false leaves releasing it to the caller.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean =
            destroyed?.invoke(surfaceTexture) != false

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        sizeChanged?.invoke(surfaceTexture, width, height)
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        updated?.invoke(surfaceTexture)
    }
}
