/*
 * Main-thread callbacks for placeholder, result and error drawables; every method defaults to
 * doing nothing.
 */
package app.ui.image

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface DrawableTarget {
    @MainThread
    fun showPlaceholder(placeholder: Drawable?) { }
    @MainThread
    fun showResult(result: Drawable?) { }
    @MainThread
    fun showError(error: Drawable?) { }
}
