package app.ui.target

import android.graphics.drawable.Drawable

/** A target that shows an image and hands back the drawable it shows now. */
interface ImageTarget {
    fun getDrawable(): Drawable?
}
