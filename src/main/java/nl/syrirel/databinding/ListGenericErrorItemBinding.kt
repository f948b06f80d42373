package nl.syrirel.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import app.bindings.setOnDebouncedClick
import nl.syrirel.BR

/**
 * Binding of R.layout.list_generic_error_item: an error or empty-list row (icon, message and a
 * retry button). Resource ids left unset leave their view as it is; the button is shown unless the
 * model gives it another visibility.
 */
class ListGenericErrorItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(
        bindingComponent, root, 4,
        BR.icon, BR.parentBackgroundColor, BR.message, BR.buttonLabel, BR.retryButtonVisibility, BR.onRetryClicked,
    ) {

    val iconView: ImageView get() = view(1)
    val messageView: TextView get() = view(2)
    val retryButton: Button get() = view(3)

    override fun bindRow() {
        value<Int>(BR.icon)?.let(iconView::setImageResource)
        value<Int>(BR.message)?.let(messageView::setText)
        value<Int>(BR.buttonLabel)?.let(retryButton::setText)
        value<Int>(BR.parentBackgroundColor)?.let { getRoot().setBackgroundColor(ContextCompat.getColor(getRoot().context, it)) }
        retryButton.visibility = value<Int>(BR.retryButtonVisibility) ?: View.VISIBLE
        retryButton.setOnDebouncedClick(value<() -> Any?>(BR.onRetryClicked))
    }
}
