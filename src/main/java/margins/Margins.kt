package margins

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px

/*
 * Margin setters for views whose parent gives them margin layout params; the params are assigned
 * back so the change takes effect.
 */

private inline fun View.updateMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.block()
    layoutParams = params
}

fun setTopMargin(@Px px: Int, view: View) = view.updateMargins { topMargin = px }

fun setBottomMargin(@Px px: Int, view: View) = view.updateMargins { bottomMargin = px }

fun setStartMargin(@Px px: Int, view: View) = view.updateMargins { marginStart = px }

fun setEndMargin(@Px px: Int, view: View) = view.updateMargins { marginEnd = px }
