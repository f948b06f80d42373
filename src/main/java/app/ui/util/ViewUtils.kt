package app.ui.util

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun hideView(view: View) = view.hide()

    /** Makes the view visible but transparent, ready to fade in. */
    @JvmStatic
    fun prepare(view: View) {
        view.alpha = 0f
        view.show()
    }

    /** Shows the view once the running transition has laid it out. */
    @JvmStatic
    fun afterTransition(view: View) {
        view.post { view.show() }
    }

    /** Redraws the view after its values changed, and lays it out again. */
    @JvmStatic
    fun refresh(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}
