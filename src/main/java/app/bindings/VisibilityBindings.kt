/*
 * Maps booleans, text and UiState values to View visibility for data binding. Each adapter shows
 * the view in one case and otherwise applies hiddenVisibility, which falls back to GONE when
 * absent.
 */
@file:JvmName("VisibilityBindings")

package app.bindings

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import app.livedata.UiState

@BindingAdapter(value = ["hide", "hiddenVisibility"], requireAll = false)
fun View.setHide(hide: Boolean?, hiddenVisibility: Int?) {
    // Only an explicit false shows the view; null hides it, the reverse of setShow.
    visibility = if (hide == false) View.VISIBLE else hiddenVisibility ?: View.GONE
}

@BindingAdapter(value = ["hideIfBlank", "hiddenVisibility"], requireAll = false)
fun View.setHideIfBlank(text: String?, hiddenVisibility: Int? = null) {
    // Null, empty and whitespace-only text all hide the view.
    visibility = if (text?.isBlank() == false) View.VISIBLE else hiddenVisibility ?: View.GONE
}

@BindingAdapter(value = ["hideIfError", "hiddenVisibility"], requireAll = false)
@JvmOverloads
fun View.setHideIfError(state: UiState?, hiddenVisibility: Int? = null) {
    // Only ErrorState hides the view; null and every other state show it.
    visibility = if (state is UiState.ErrorState) hiddenVisibility ?: View.GONE else View.VISIBLE
}

@BindingAdapter(value = ["show", "hiddenVisibility"], requireAll = false)
fun View.setShow(show: Boolean?, hiddenVisibility: Int?) {
    // Null counts as shown; only false hides.
    visibility = if (show == false) hiddenVisibility ?: View.GONE else View.VISIBLE
}

@BindingAdapter(value = ["showIfNormal", "hiddenVisibility"], requireAll = false)
fun ViewGroup.setShowIfNormal(state: UiState?, hiddenVisibility: Int?) {
    // Visible only in IdleState, the state its reader's view model sets once loaded; any other state, including null, hides it.
    visibility = if (state is UiState.IdleState) View.VISIBLE else hiddenVisibility ?: View.GONE
}
