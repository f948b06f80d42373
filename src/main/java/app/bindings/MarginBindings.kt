/*
 * Binds layout_marginTop from a dimension resource id, converted to pixels; a null id leaves the
 * margin unchanged.
 */
@file:JvmName("MarginBindings")

package app.bindings

import android.view.View
import androidx.annotation.DimenRes
import androidx.databinding.BindingAdapter
import app.ui.margin.setTopMarginPx

@BindingAdapter(value = ["android:layout_marginTop"])
fun View.setLayoutMarginTop(@DimenRes dimen: Int?) {
    dimen?.let { setTopMarginPx(resources.getDimensionPixelSize(it), this) }
}
