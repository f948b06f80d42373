/*
 * Shows placeholder, result and error drawables in an ImageView and runs an animated drawable only
 * while the observed lifecycle is started. Lifecycle callbacks set the started flag and apply it
 * to the current drawable. Each show call first stops the outgoing animation, then swaps in the
 * new drawable and starts or stops it by that flag.
 */
package app.ui.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.target.ImageTarget

class ImageViewTarget(val imageView: ImageView) : ViewTarget<View>, ImageTarget, DefaultLifecycleObserver {
    /**
     * Starts false, so animations stay stopped until onStart arrives.
     */
    private var started = false

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    override fun showPlaceholder(drawable: Drawable?) {
        showDrawable(drawable)
    }

    override fun showResult(drawable: Drawable?) {
        showDrawable(drawable)
    }

    override fun showError(drawable: Drawable?) {
        showDrawable(drawable)
    }

    override fun getDrawable(): Drawable? {
        return imageView.drawable
    }

    override val view: View
        get() = imageView

    /**
     * Equality and hash follow the wrapped view, so two targets on one ImageView compare equal.
     */
    override fun equals(other: Any?): Boolean = other is ImageViewTarget && imageView == other.imageView

    override fun hashCode(): Int = imageView.hashCode()

    private fun updateAnimation() {
        val drawable = getDrawable()
        val animatable = drawable as? Animatable
        if (animatable != null) {
            if (started) {
                animatable.start()
            } else {
                animatable.stop()
            }
        }
    }

    private fun showDrawable(drawable: Drawable?) {
        val active = getDrawable()
        val animatable = active as? Animatable
        animatable?.stop()

        imageView.setImageDrawable(drawable)
        updateAnimation()
    }
}
