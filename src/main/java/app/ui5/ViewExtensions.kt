/*
 * View extensions for background, height and margins; the margin properties write through
 * updateMarginLayoutParams, which edits the current params in place and reassigns them.
 */
package app.ui5

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import app.ui.util.getDimenPixelSize
import margins.setBottomMargin
import margins.setEndMargin
import margins.setStartMargin
import margins.setTopMargin

fun View.setDefaultBackground() {
    context?.let {
        // Does nothing when context is null; the color comes from a fixed resource id.
        setBackgroundColor(ContextCompat.getColor(it, 2131099654))
    }
}

fun View.setWrapContentHeight() {
    // Throws NullPointerException when the view has no layout params yet, for example before it is
    // given params or added to a parent.
    layoutParams = (layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"))
            .apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
}

//Sets margins from dimension resid
fun View.setMarginsFromDimens(@DimenRes startMargin: Int, @DimenRes startTopMargin: Int,
                              @DimenRes endMargin: Int, @DimenRes endBottomMargin: Int) {
    // Each dimension resource is resolved to pixels before use; startTopMargin sets the top margin
    // and endBottomMargin the bottom, and nothing is set when context is null.
    context?.let {
        setTopMargin(getDimenPixelSize(it, startTopMargin), this)
        setBottomMargin(getDimenPixelSize(it, endBottomMargin), this)
        setStartMargin(getDimenPixelSize(it, startMargin), this)
        setEndMargin(getDimenPixelSize(it, endMargin), this)
    }
}

/**
 * The cast fails when params are null or are not MarginLayoutParams, so call this only for views
 * whose parent supplies margin params.
 */
inline fun View.updateMarginLayoutParams(block: (ViewGroup.MarginLayoutParams) -> Unit) {
    (layoutParams as ViewGroup.MarginLayoutParams).run {
        block(this)
        // Reassigning the params is what makes the view lay out again; editing the object alone
        // would not request that.
        layoutParams = this
    }
}

/**
 * Write-only: reading the property always throws, so use it only as an assignment target.
 */
var View.marginEndPx: Int
    get() = throw UnsupportedOperationException("You cannot get margin end or start. Missing layout direction for resource resolution.")
    set(@Px value) = updateMarginLayoutParams { it.setMarginEnd(value) }

var View.marginStartPx: Int
    get() = throw UnsupportedOperationException("You cannot get margin end or start. Missing layout direction for resource resolution.")
    set(@Px value) = updateMarginLayoutParams { it.setMarginStart(value) }

/**
 * Also write-only; the setter delegates to TopMarginSetter, so only the top margin changes.
 */
var View.topMarginPx: Int
    get() = throw UnsupportedOperationException("You can't read top margin back.")
    set(@Px value) {
        updateMarginLayoutParams(TopMarginSetter(value))
    }
