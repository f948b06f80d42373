package nl.syrirel.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import nl.syrirel.BR
import nl.syrirel.R

/**
 * Binding of R.layout.list_generic_error_item: an icon, a message and a button, all given as
 * resource ids; the button runs onRetryClicked and shows unless retryButtonVisibility says otherwise.
 */
class ListGenericErrorItemBinding(root: View) : ItemBinding(
    root, BR.buttonLabel, BR.icon, BR.message, BR.onRetryClicked, BR.parentBackgroundColor, BR.retryButtonVisibility,
) {
    private val iconImage: ImageView = root.findViewById(R.id.iconImage)
    private val messageText: TextView = root.findViewById(R.id.messageText)
    private val retryButton: Button = root.findViewById(R.id.retryButton)

    override fun bind() {
        (value(BR.icon) as Int?)?.let(iconImage::setImageResource)
        (value(BR.message) as Int?)?.let(messageText::setText)
        (value(BR.buttonLabel) as Int?)?.let(retryButton::setText)
        retryButton.visibility = value(BR.retryButtonVisibility) as Int? ?: View.VISIBLE
        val onRetry = value(BR.onRetryClicked) as (() -> Any?)?
        retryButton.setOnClickListener(onRetry?.let { { _: View -> it() } })
    }
}
