package app.layout

import android.view.View
import android.view.ViewGroup

/**
 * Sizes and spaces the container of a list item, for the bindings that pass a dimension in pixels.
 */
object ContainerBindings {

    /** Gives [view] a minimum height of [px] pixels. */
    @JvmStatic
    fun setMinHeight(px: Int, view: View) {
        view.minimumHeight = px
    }

    /** Sets all four margins of [view] to [px] pixels; a view without margin params is left as is. */
    @JvmStatic
    fun setMargin(px: Int, view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(px, px, px, px)
        view.layoutParams = params
    }
}
