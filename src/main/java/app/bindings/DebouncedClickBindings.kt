/*
 * Binds the onDebouncedClick attribute: a non-null action is wrapped in DebouncedClickListener,
 * while null clears the view's click listener.
 */
@file:JvmName("DebouncedClickBindings")

package app.bindings

import android.view.View
import androidx.databinding.BindingAdapter
import app.debounce.DebouncedClickListener

@BindingAdapter(value = ["onDebouncedClick"])
fun View.setOnDebouncedClick(action: (() -> Any?)?) {
    setOnClickListener(action?.let { DebouncedClickListener(it) })
}
