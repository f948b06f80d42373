/*
 * Sealed set of shape variants that a when expression can match exhaustively. The drawable variant
 * works out its height-to-width ratio once, when it is constructed.
 */
package app.geometry

import android.graphics.RectF
import android.graphics.drawable.Drawable

sealed interface Shape2 {
    class EmptyShape: Shape2
    object RectShape: Shape2 {
        /**
         * This is a single RectF shared by every user of RectShape, because the holder is an
         * object.
         */
        val rect = RectF()
    }
    data class DrawableShape(
        val drawable: Drawable,
        val tint: Boolean,
        val applyAlpha: Boolean
    ): Shape2 {
        // Height relative to width: 1 without any intrinsic size, 0 when only one side is known
        val aspectRatio: Float = when {
            drawable.intrinsicWidth == -1 && drawable.intrinsicHeight == -1 -> 1f
            // For example, width 20 and height -1 gives 0, while width 20 and height 40 falls
            // through to 40 / 20 = 2.
            drawable.intrinsicWidth == -1 || drawable.intrinsicHeight == -1 -> 0f
            else -> drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()
        }
    }
    object NoShape: Shape2
}
